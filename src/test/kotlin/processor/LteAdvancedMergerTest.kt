/*
 * Checks LteAdvancedMerger.mergeAll on hand-built groups of LTE carrier-aggregation cells. All
 * cells share a band and a signal and differ in SIM, role, cid, PCI and, optionally, a saved
 * record at one site. Each test reads the neighbour list the merger returns.
 */
package processor

import app.annotations3.RadioTechnology
import app.belterix.LteAdvancedMerger
import app.model.CellGroup
import app.model2.BandInfo
import cell.AndroidCell
import cell.CellPositions
import cell.LiveCell
import cell.Position
import cell.PositionSource
import cell.SavedCell
import cz.lorrolin.netmonster.model.CellIdentityParts
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.Sibling
import cz.lorrolin.netmonster.model.Technology
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The LTE Advanced merger that the scan runs over each group: every neighbour comes out once, paired
 * to its SIM's serving cell or as it was.
 */
@RunWith(RobolectricTestRunner::class)
class LteAdvancedMergerTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * The one site every saved record points to, as a local position.
     */
    private val site = CellPositions(Position(PositionSource.LOCAL, null, 50.08, 14.43, 10), null)

    /**
     * A live LTE carrier-aggregation cell on band 3 (1800, channel 1850), given a SIM, a role, an
     * optional cid, a PCI and an optional saved record.
     */
    private fun cell(subscriptionId: Int, role: CellRole, cid: Long?, pci: Int, local: SavedCell? = null) = LiveCell(
        AndroidCell(
            subscriptionId, Technology.LTE, role, RadioTechnology.Lte(RadioTechnology.NETWORK_TYPE_LTE_CA),
            CellIdentityParts(value = -95.0), cid = cid, code = pci, band = BandInfo(3, "1800", 1850),
        ),
        local, siblings = Sibling(),
    )

    /**
     * A saved record with id 1 at the shared site. The cid may be null.
     */
    private fun saved(cid: Long?, pci: Int) = SavedCell(
        1L, 230, 3, Technology.LTE, cid, 31_000, pci, 1850L, null, null, null, null, false, 0L, null, null, false, site,
    )

    @Test
    fun sameSiteNeighbourWithoutCellIdStaysANeighbour() {
        // The neighbour has no cell id, even though its saved record sits at the serving cell's
        // site. It must come out as the same neighbour object.
        val neighbour = cell(1, CellRole.Neighbour, null, 216, saved(null, 216))
        val group = CellGroup(listOf(cell(1, CellRole.Primary, 26_000_101L, 215, saved(26_000_101L, 215))), listOf(neighbour))

        assertEquals(listOf(neighbour), LteAdvancedMerger().mergeAll(group).neighbour)
    }

    @Test
    fun neighboursOfASimWithoutServingCellAreKept() {
        // SIM 2 has no serving cell, so its neighbour must pass through unchanged.
        val other = cell(2, CellRole.Neighbour, null, 300)
        val group = CellGroup(listOf(cell(1, CellRole.Primary, 26_000_101L, 215)), listOf(cell(1, CellRole.Neighbour, null, 216), other))

        assertEquals(listOf(other), LteAdvancedMerger().mergeAll(group).neighbour.filter { it.source.subscriptionId == 2 })
    }

    @Test
    fun twoServingCellsOfOneSimListTheirNeighboursOnce() {
        // One SIM with two serving cells and two neighbours. The result holds two neighbours, not
        // one copy per serving cell.
        val group = CellGroup(
            listOf(cell(1, CellRole.Primary, 26_000_101L, 215), cell(1, CellRole.Primary, 26_000_102L, 217)),
            listOf(cell(1, CellRole.Neighbour, null, 216), cell(1, CellRole.Neighbour, null, 300)),
        )

        assertEquals(2, LteAdvancedMerger().mergeAll(group).neighbour.size)
    }
}

/*
 * Runs the whole Processor once over two platform LTE cells, checking the group it publishes. The
 * cell database is replaced by an in-memory Transaction, the location source never has a fix, and
 * the operators repository uses an in-memory Room database. The other parts are the app's own,
 * built with the Robolectric context. After refreshData, dataFlow's value is read directly and
 * checked.
 */
package processor

import android.location.Location
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import androidx.room.Room
import ao.CommonIdentityProblemsPostprocessor
import ao.NetworkRegistrationPostprocessor
import ao.PostprocessorSelector
import api.CellDataApi
import app.belterix.FillOperators
import app.belterix.LteAdvancedMerger
import app.belterix.LteMatcher
import app.belterix.Processor
import app.cell.db.CellTransaction
import app.cell.db.CellUpdater
import app.history.CellHistory
import app.location.LocationSource
import app.nearby.MapInitialPosition
import app.operator.OperatorDb
import bandwidth.GuessBandwidth
import cell.AndroidCell
import cell.CellPositions
import cell.LiveCell
import cell.SavedCell
import cell.db.CaughtCellDao
import cell.db.ImportsDao
import cell.lookup.DbCellResult
import cz.lorrolin.netmonster.model.CellRole
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import monitor.NetMonster
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import plmn.FixPlmnPostprocessor
import repo.OperatorsRepository
import retrofit2.Retrofit

/**
 * The scan pipeline from the platform's cells to the group the monitor shows, over an empty
 * cell database.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessorTest {

    @After
    fun tearDown() = stopKoin()

    private class Transaction : CellTransaction {
        private val results = mutableListOf<DbCellResult>()
        override fun edit() = results.clear()
        override fun resolveCell(cell: AndroidCell, caughtAt: Long): SavedCell = SavedCell(
            results.size + 1L, cell.plmn?.mcc, cell.plmn?.mnc, cell.technology, cell.cid, cell.area, cell.code, null,
            null, null, null, null, false, caughtAt, null, null, false, CellPositions(null, null),
        ).also { results += DbCellResult(cell, it) }
        // A replicated cell is recorded with no saved record.
        override fun replicateCell(saved: SavedCell?, cell: AndroidCell, caughtAt: Long) {
            results += DbCellResult(cell, null)
        }
        override fun commit() = results.toList()
        override fun reset() = results.clear()
    }

    /**
     * A location source that has no fix, emits no updates and returns null when awaited.
     */
    private object NoLocation : LocationSource {
        override fun stop() = Unit
        override fun currentLocation(): Location? = null
        override fun locationUpdates(accuracy: LocationSource.Accuracy): Flow<Location> = emptyFlow()
        override suspend fun awaitLocation(): Location? = null
    }

    /**
     * A platform LTE cell of 230 03 on EARFCN 6300. A registered cell is marked as the primary
     * serving connection, and any other cell as no connection.
     */
    private fun lte(ci: Int, pci: Int, registered: Boolean) = CellInfoLteBuilder.newBuilder()
        .setRegistered(registered)
        .setCellConnectionStatus(if (registered) CellInfo.CONNECTION_PRIMARY_SERVING else CellInfo.CONNECTION_NONE)
        .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("230").setMnc("03").setCi(ci).setTac(1234).setPci(pci).setEarfcn(6300).build())
        .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build())
        .build()

    @Test
    fun scanBecomesTheGroupTheMonitorShows() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(TelephonyManager::class.java))
            .setAllCellInfo(listOf(lte(26_000_513, 101, true), lte(26_000_777, 202, false)))
        val operators = OperatorsRepository(
            Room.inMemoryDatabaseBuilder(context, OperatorDb::class.java).build().operatorDao(),
            Retrofit.Builder().baseUrl("http://localhost/").build().create(CellDataApi::class.java),
        )
        // Both DAOs are built directly on the context and shared by the parts that need them.
        val caught = CaughtCellDao(context)
        val imported = ImportsDao(context)
        val processor = Processor(
            Transaction(), object : CellUpdater { override fun update(primary: LiveCell, secondary: List<LiveCell>) = Unit },
            NetMonster(context), GuessBandwidth(context), LteAdvancedMerger(),
            PostprocessorSelector(CommonIdentityProblemsPostprocessor(), NetworkRegistrationPostprocessor(context)),
            FixPlmnPostprocessor(imported), CellHistory(caught),
            LteMatcher(imported, caught, MapInitialPosition(caught), NoLocation), FillOperators(operators), context,
        )

        // Runs a single scan inside runBlocking. The group is then read straight from dataFlow, so
        // it must have been published by the time refreshData returns.
        processor.refreshData()

        val group = processor.dataFlow.value
        val main = group.main.single()
        assertEquals(CellRole.Primary, main.connection)
        assertEquals(26_000_513L, main.cid)
        assertEquals(1L, main.id)
        // EARFCN 6300 falls in LTE band 20's downlink range, which is named "800".
        assertEquals("800", main.band?.name)
        assertEquals(26_000_777L, group.neighbour.single().cid)
    }
}

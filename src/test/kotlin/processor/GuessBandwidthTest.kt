/*
 * Checks how GuessBandwidth splits the carrier bandwidths reported in a SIM's ServiceState across
 * its LTE cells. scan sets up a fake device with one SIM whose serving cell reports a bandwidth
 * and whose secondary cell has none. It then puts the per-subscription ServiceState in place,
 * collects the cells through NetMonster and wraps them in a CellGroup before guessing. The
 * expected outcome depends on whether the report's first value equals the serving cell's
 * bandwidth.
 */
package processor

import android.telephony.ServiceState
import android.telephony.TelephonyManager
import app.model.CellGroup
import bandwidth.GuessBandwidth
import cell.LiveCell
import cz.lorrolin.netmonster.model.Sibling
import host.Device
import monitor.NetMonster
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scan.collectCells

/**
 * The carriers' bandwidths that the network reports for a SIM go to its LTE serving cell, and the
 * one left to its secondary cell whose bandwidth is unknown.
 */
@RunWith(RobolectricTestRunner::class)
class GuessBandwidthTest {

    /**
     * Koin is stopped so the next test's application starts clean.
     */
    @After
    fun tearDown() = stopKoin()

    private fun scan(primaryBandwidth: Int, reported: IntArray): CellGroup<LiveCell> {
        val app = RuntimeEnvironment.getApplication()
        Device.apply(JSONObject("""{"sims": [{"subId": 1, "mcc": "230", "mnc": "01", "cells": [
            {"type": "lte", "registered": true, "tac": 1, "ci": 26436354, "pci": 101, "earfcn": 1849, "bandwidth": $primaryBandwidth, "rsrp": -95},
            {"type": "lte", "status": "secondary", "mcc": "230", "mnc": "01", "pci": 317, "earfcn": 6200, "rsrp": -101}]}]}"""))
        // The bandwidth report goes on the TelephonyManager for subscription 1, the subId of the
        // fake SIM.
        shadowOf(app.getSystemService(TelephonyManager::class.java)!!.createForSubscriptionId(1))
            .setServiceState(ServiceState().apply { setCellBandwidths(reported) })
        val scanned = collectCells(NetMonster(app))
        // Each collected cell is wrapped with no local record and empty siblings, keeping the main
        // and neighbour lists separate.
        val group = CellGroup(
            scanned.main.map { LiveCell(source = it, local = null, siblings = Sibling()) },
            scanned.neighbour.map { LiveCell(source = it, local = null, siblings = Sibling()) },
        )
        return GuessBandwidth(app).guess(group)
    }

    @Test
    fun remainingBandwidthGoesToTheSecondaryCell() {
        // The serving cell has 20 000 and the report is [20 000, 10 000]. The first value matches,
        // so the remaining 10 000 is paired with the serving cell and given to the secondary cell.
        val cells = scan(20_000, intArrayOf(20_000, 10_000))

        assertEquals(listOf(10_000), cells.main.single().pairedBandwidths)
        assertEquals(10_000, cells.neighbour.single().bandwidth)
    }

    @Test
    fun reportThatDoesNotStartWithTheServingCellsBandwidthIsIgnored() {
        // The serving cell has 15 000, but the report starts with 20 000. Nothing is paired and
        // the secondary cell's bandwidth stays null.
        val cells = scan(15_000, intArrayOf(20_000, 10_000))

        assertEquals(emptyList<Int>(), cells.main.single().pairedBandwidths)
        assertEquals(null, cells.neighbour.single().bandwidth)
    }

    @Test
    fun neighboursOfASimWithoutServingCellAreKept() {
        val app = RuntimeEnvironment.getApplication()
        // The only cell is not registered, so it is collected as a neighbour and the main list is
        // empty.
        Device.apply(JSONObject("""{"sims": [{"subId": 1, "mcc": "230", "mnc": "01", "cells": [
            {"type": "lte", "mcc": "230", "mnc": "01", "tac": 1, "ci": 26436354, "pci": 101, "earfcn": 1849, "rsrp": -101}]}]}"""))
        val scanned = collectCells(NetMonster(app))
        val group = CellGroup(
            emptyList(),
            scanned.neighbour.map { LiveCell(source = it, local = null, siblings = Sibling()) },
        )

        assertEquals(1, group.neighbour.size)
        // With no serving cell, guess returns the neighbour list unchanged.
        assertEquals(group.neighbour, GuessBandwidth(app).guess(group).neighbour)
    }
}

/*
 * Feeds two LTE cells through Robolectric's telephony shadow and checks how collectCells, reading
 * them through a NetMonster built on the application context, sorts and decodes them. The
 * registered, primary-serving cell becomes the one main cell, with its network code, identity,
 * signal and band worked out; the other becomes the one neighbour, known by its physical cell id
 * and band. stopKoin clears the global Koin context after each test so the next application can
 * start its own.
 */
package scan

import android.telephony.CellInfo
import android.telephony.TelephonyManager
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.Technology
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

@RunWith(RobolectricTestRunner::class)
class CollectCellsTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Every cell is in network 230/03, area 1234, at -95 dBm RSRP; registered sets both the
     * registered flag and the connection status, so each cell is consistently serving or not
     * serving.
     */
    private fun lte(ci: Int, pci: Int, earfcn: Int, registered: Boolean) = CellInfoLteBuilder.newBuilder()
        .setRegistered(registered)
        .setCellConnectionStatus(if (registered) CellInfo.CONNECTION_PRIMARY_SERVING else CellInfo.CONNECTION_NONE)
        .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("230").setMnc("03").setCi(ci).setTac(1234).setPci(pci).setEarfcn(earfcn).build())
        .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build())
        .build()

    @Test
    fun telephonyCellsBecomeMainAndNeighbourCells() {
        val context = RuntimeEnvironment.getApplication()
        // setAllCellInfo makes TelephonyManager.getAllCellInfo return these two cells.
        shadowOf(context.getSystemService(TelephonyManager::class.java))
            .setAllCellInfo(listOf(lte(26_000_513, 101, 6300, true), lte(26_000_514, 102, 1850, false)))

        val group = collectCells(NetMonster(context))

        val main = group.main.single()
        assertEquals(Technology.LTE, main.technology)
        assertEquals(CellRole.Primary, main.connection)
        // The PLMN id is mcc 230 followed by mnc 03: 23003.
        assertEquals(23003, main.plmn?.id)
        assertEquals(26_000_513L, main.cid)
        assertEquals(1234, main.area)
        assertEquals(-95.0, main.signal.value)
        // EARFCN 6300 lies in LTE band 20 (800 MHz); the neighbour's 1850 lies in band 3 (1800
        // MHz).
        assertEquals("800", main.band?.name)
        // The eNB id is the cell id without its low 8 bits: 26 000 513 / 256 = 101 564, with 129
        // left over as the cell inside it.
        assertEquals(101_564L, main.cellIdentity?.enb)
        val neighbour = group.neighbour.single()
        // A neighbour is known by its PCI, 102 here.
        assertEquals(102, neighbour.code)
        assertEquals("1800", neighbour.band?.name)
    }
}

/*
 * The app's manifest Application starts Koin, so Processor and CaughtCellDao come straight from
 * GlobalContext, and stopKoin after each test lets the next one start a fresh graph. The shadow
 * TelephonyManager is given one LTE cell before refreshData runs. The DAO must then hold exactly
 * that cell.
 */
package celldb

import android.telephony.CellInfo
import android.telephony.TelephonyManager
import app.belterix.Processor
import cell.db.CaughtCellDao
import cz.lorrolin.netmonster.model.Technology
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder

/**
 * The logging job: a scan by the Processor the app's Koin graph builds saves the serving cell in
 * the provider's caught table.
 */
@RunWith(RobolectricTestRunner::class)
class CaughtCellTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun scannedLteCellIsCaught() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val serving = CellInfoLteBuilder.newBuilder()
            .setRegistered(true)
            .setCellConnectionStatus(CellInfo.CONNECTION_PRIMARY_SERVING)
            .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("230").setMnc("03").setCi(26_000_513).setTac(1234).setPci(101).setEarfcn(6300).build())
            .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build())
            .build()
        // getAllCellInfo now returns only this list, so the scan sees a single cell.
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setAllCellInfo(listOf(serving))

        GlobalContext.get().get<Processor>().refreshData()

        // single throws unless exactly one row was saved, so a duplicate write also fails.
        val caught = GlobalContext.get().get<CaughtCellDao>().queryCells().single()
        assertEquals(Technology.LTE, caught.technology)
        assertEquals(230, caught.mcc)
        // The MNC is stored as a number: the identity's "03" comes back as 3.
        assertEquals(3, caught.mnc)
        assertEquals(26_000_513L, caught.cid)
        assertEquals(1234, caught.area)
        assertEquals(101, caught.code)
    }
}

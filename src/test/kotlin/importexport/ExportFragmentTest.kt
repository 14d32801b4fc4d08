/*
 * Seeds two caught LTE cells in reverse cell-id order, then picks the NTM format and cell-id
 * sorting on the export screen and exports. It then waits for the "2 cells exported" snackbar and
 * compares the only .ntm file in dbDir with two expected lines.
 */
package importexport

import android.content.ContentValues
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.cursor.dbDir
import cell.provider.CaughtCellContract
import cz.lorrolin.netmonster.R
import export.ExportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shell.HostActivity

/**
 * The logged cells are exported in NTM, sorted by cell id, into the app's folder, and the screen
 * reports how many were written.
 */
@RunWith(RobolectricTestRunner::class)
class ExportFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun loggedCellsAreExportedAsNtmLines() {
        val app = RuntimeEnvironment.getApplication()
        // Cell 102 is inserted before cell 101, so the order in the file shows whether the sort
        // was applied.
        for ((ci, place) in listOf(26_000_102L to "Brno", 26_000_101L to "Prague")) {
            app.contentResolver.insert(CaughtCellContract.contentUri, ContentValues().apply {
                put("mcc", 230); put("mnc", 3); put("technology", "LTE"); put("ci", ci); put("area", 31000)
                put("code", 215); put("frequency", 1850); put("latitude", 50.08); put("longitude", 14.42)
                put("location", place); put("date", 1_700_000_000_000L)
            })
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ExportFragment()).commitNow()

        activity.findViewById<View>(R.id.optionFormatNtm)!!.performClick()
        activity.findViewById<View>(R.id.optionSortCellId)!!.performClick()
        activity.findViewById<View>(R.id.action_export)!!.performClick()
        // Runs all 300 rounds. Each round idles the main looper, and it also sleeps 10 ms in any
        // round where the snackbar text does not yet match.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val text = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text
            if (text == "2 cells exported") return@repeat
            Thread.sleep(10)
        }

        assertEquals("2 cells exported", activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text)
        // single throws unless dbDir holds exactly one file ending in .ntm.
        val file = app.dbDir!!.listFiles()!!.single { it.name.endsWith(".ntm") }
        // Each expected line holds 4G, mcc, unpadded mnc, a cell part, area, eNB, code,
        // coordinates, place and frequency. Since 26 000 101 = 101 562 × 256 + 229, Prague's cell
        // comes before Brno's 230. A trailing CRLF would add an empty last element to the split.
        assertEquals(
            listOf(
                "4G;230;3;229;31000;101562;215;50.08;14.42;Prague;1850",
                "4G;230;3;230;31000;101562;215;50.08;14.42;Brno;1850",
            ),
            file.readText().split("\r\n")
        )
    }
}

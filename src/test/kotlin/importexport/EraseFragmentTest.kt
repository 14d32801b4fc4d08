/*
 * Seeds the provider with three caught LTE cells, two on 230 03 and one on 230 01, plus one
 * imported 230 03 cell, then shows the erase screen in a Robolectric HostActivity. The test waits
 * for the 230 03 row, checks it, taps erase and waits for the snackbar. Afterwards only the 230 01
 * caught cell may remain, and the imported count must not change.
 */
package importexport

import android.content.ContentValues
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cell.provider.CaughtCellContract
import cell.provider.ImportedCellContract
import cz.lorrolin.kotlin.presentation.view.ExtendedCheckBox
import cz.lorrolin.netmonster.R
import erase.EraseFragment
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
 * Erasing the logged cells of one operator leaves the other operator's logged cells and every
 * imported cell.
 */
@RunWith(RobolectricTestRunner::class)
class EraseFragmentTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Idles the main looper for up to 500 rounds with 10 ms sleeps, about five seconds. It returns
     * quietly on timeout, so the assertion after it is what reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun loggedCellsOfTheCheckedOperatorAreErased() {
        val app = RuntimeEnvironment.getApplication()
        val resolver = app.contentResolver
        // Pairs of mnc and ci: 230 03 gets cells 101 and 102, and 230 01 gets cell 201.
        for ((mnc, ci) in listOf(3 to 101L, 3 to 102L, 1 to 201L)) {
            resolver.insert(CaughtCellContract.contentUri, ContentValues().apply {
                put("mcc", 230); put("mnc", mnc); put("technology", "LTE"); put("ci", ci); put("area", 31000)
            })
        }
        resolver.insert(ImportedCellContract.contentUri, ContentValues().apply {
            put("mcc", 230); put("mnc", 3); put("technology", "LTE"); put("ci", 301L); put("area", 31000)
        })
        // This is a lambda, so each call runs a fresh query; the counts from before and after the
        // erase are compared.
        val importedCount = { resolver.query(ImportedCellContract.contentUri, null, null, null, null)!!.use { it.count } }
        val imported = importedCount()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, EraseFragment()).commitNow()

        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)!!
        // Only the recycler's attached children are searched, and each must be an ExtendedCheckBox
        // or the cast throws.
        val row = { title: String ->
            (0 until recycler.childCount).map { recycler.getChildAt(it) as ExtendedCheckBox }
                .firstOrNull { it.binding.title.text == title }
        }
        idleUntil { row("230 03") != null }
        // The title pads mnc 3 to two digits. The description counts only the two caught 230 03
        // cells, not the imported one.
        assertEquals("2 cells", row("230 03")!!.binding.description.text)
        row("230 03")!!.performClick()
        activity.findViewById<android.view.View>(R.id.action_erase)!!.performClick()
        val snackbar = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        idleUntil { snackbar() != null }

        assertEquals("2 cells erased", snackbar())
        // Only the 230 01 cell, with mnc 1, may be left in the caught table.
        resolver.query(CaughtCellContract.contentUri, arrayOf("mnc"), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
        assertEquals(imported, importedCount())
    }
}

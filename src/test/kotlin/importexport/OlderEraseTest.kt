package importexport

import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.activity.MainActivity
import cz.lorrolin.netmonster.fragment.database.DatabaseFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The older database screens: Erase, opened from the database menu, lists the operators of the
 * logged and imported cells (read through the provider's older authority) and erases the logged
 * cells of the operators left checked.
 */
@RunWith(RobolectricTestRunner::class)
class OlderEraseTest {

    private val resolver = RuntimeEnvironment.getApplication().contentResolver
    private val caught = Uri.parse("content://cz.lorrolin.netmonster/caught")
    private val imported = Uri.parse("content://cz.lorrolin.netmonster/imported")

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun cell(table: Uri, mnc: Int) =
        resolver.insert(table, ContentValues().apply { put("mcc", 230); put("mnc", mnc); put("ci", 100 + mnc) })

    private fun count(table: Uri, mnc: Int) =
        resolver.query(table, null, "mnc = ?", arrayOf(mnc.toString()), null)!!.use { it.count }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        } while (System.currentTimeMillis() < deadline)
    }

    @Test
    fun erasesTheLoggedCellsOfTheCheckedOperators() {
        cell(caught, 1); cell(caught, 3); cell(imported, 3)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.replaceFragment(DatabaseFragment.newInstance(), false)
        idleUntil { activity.findViewById<View>(R.id.action_erase) != null }
        activity.requireViewById<View>(R.id.action_erase).performClick()
        idleUntil { (activity.findViewById<LinearLayout>(R.id.operators_group)?.childCount ?: 0) >= 2 }

        val group = activity.requireViewById<LinearLayout>(R.id.operators_group)
        val boxes = (0 until group.childCount).map { group.getChildAt(it) as CheckBox }
        assertEquals(listOf("23001 - Pink Mobile Czechia", "23003 - Red Mobile Czechia"), boxes.map { it.text.toString() })

        activity.requireViewById<View>(R.id.erase_logged).performClick()
        boxes[0].isChecked = true
        boxes[1].isChecked = false
        activity.requireViewById<View>(R.id.action_erase).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(0, 1, 1), listOf(count(caught, 1), count(caught, 3), count(imported, 3)))
    }
}

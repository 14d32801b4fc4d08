/*
 * Inserts two cells through the DAO from Koin, navigates to the "share" route and works through
 * ShareFragment. Next with nothing picked keeps the screen; "Select all" through the toolbar menu
 * checks both rows; Next then opens ShareConfirmFragment, whose hint counts the cells handed over.
 * shown reads the destination from the container's nav host. waitFor polls because rows and cells
 * are read off the main thread.
 */
package share

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShareConfirmFragment
import app.binding.ShareFragment
import cell.CellPositions
import cell.SavedCell
import cell.db.CaughtCellDao
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The list screen of the share job on the "share" route (the log's Share chip): with nothing picked
 * it stays; "Select all" checks every logged cell and Next hands them all to the confirm screen.
 */
@RunWith(RobolectricTestRunner::class)
class ShareListTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun selectAllHandsEveryLoggedCellToTheConfirmScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dao = get<CaughtCellDao>(CaughtCellDao::class.java)
        // The two cells differ only in their cid.
        for (cid in listOf(26_000_101L, 26_000_102L)) dao.insert(
            SavedCell(null, 230, 3, Technology.LTE, cid, 31_000, 215, null, null, null, null, null, false,
                System.currentTimeMillis(), null, null, false, CellPositions(null, null))
        )
        activity.navController.navigate("share")
        idle()
        val fragment = shown(activity) as ShareFragment
        val root = fragment.requireView()
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Both logged cells are listed before anything is picked.
        assertEquals(2, list.adapter!!.itemCount)

        root.findViewById<View>(R.id.button_send)!!.performClick()
        idle()
        // Nothing is checked, so Next leaves the list screen in place.
        assertTrue(shown(activity) is ShareFragment)

        root.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_select_all, 0)
        // The rows are read again on another thread, then bound with their check boxes.
        waitFor {
            // Each round lays the view out again, so rows bound since the last round become list
            // children.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(R.id.checked)!!.isChecked }
                .takeIf { it == listOf(true, true) }
        }
        root.findViewById<View>(R.id.button_send)!!.performClick()
        idle()
        val confirm = shown(activity) as ShareConfirmFragment
        // The confirm screen reads its cells on another thread, so its hint reaches "2 cells" only
        // after a few rounds.
        waitFor { confirm.requireView().findViewById<TextView>(R.id.hint)!!.text.toString().takeIf { it == "2 cells" } }
    }

    private fun shown(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        .childFragmentManager.primaryNavigationFragment

    /** Runs the main looper until [find] gives a value (the cells are read on another thread). */
    private fun <T> waitFor(find: () -> T?): T {
        // Up to 100 rounds with 20 ms of sleep each, so at least 2 s of real time pass before the
        // timeout.
        repeat(100) {
            idle()
            find()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

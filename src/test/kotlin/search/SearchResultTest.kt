/*
 * Seeds the caught-cell content provider with three rows whose ci is 500, 1500 and 2500, opens the
 * results route on a full MainActivity with a selection string, and drives the
 * SearchResultFragment it shows through its RecyclerView. open navigates, idles the main looper
 * and lays the view out by hand, so checks on rows only work after it returns. idle moves the
 * looper clock on by one second, which also runs work posted with a delay.
 */
package search

import android.content.ContentValues
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.SearchResultFragment
import app.logdetail.LogDetailFragment
import cell.provider.CaughtCellContract
import cz.lorrolin.kotlin.db.CellTable
import cz.lorrolin.kotlin.presentation.edit.EditActivity
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import presentation.SearchResultArgs
import presentation.navigateToRoute
import java.time.Duration

/**
 * The results screen on the SearchResultArgs route (as the rules screen and the map open it): the
 * matching logged cells under a date header; a tap opens the cell's detail, a long tap its editor;
 * rules that match nothing show the screen's message.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun matchingCellsOpenTheirDetailAndEditor() {
        val app = RuntimeEnvironment.getApplication()
        // Grants every permission the manifest asks for, so no permission check in the app fails
        // during the run.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        for (ci in listOf(500L, 1500L, 2500L)) {
            app.contentResolver.insert(CaughtCellContract.contentUri, ContentValues().apply {
                put("mcc", 230); put("mnc", 3); put("technology", 2); put("ci", ci); put("area", 31000)
                // The date is now minus ci milliseconds, so each row gets its own time: 500, 1500
                // and 2500 ms ago.
                put("date", System.currentTimeMillis() - ci)
            })
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // With ci > 1000, the rows with 1500 and 2500 match and the row with 500 does not.
        var fragment = open(activity, "ci > \"1000\"")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The adapter counts only the two cells; the date header is not one of its rows, so the
        // single item decoration is checked instead.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(1, list.itemDecorationCount)
        // A tap opens LogDetailFragment as a child of the results fragment; idle lets that
        // fragment transaction run.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertTrue(fragment.childFragmentManager.fragments.any { it is LogDetailFragment })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        // Robolectric records the started activity instead of launching it; nextStartedActivity
        // reads that intent back.
        assertEquals(EditActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // No row has ci above 9000, so the list is empty and the empty_log view is shown.
        fragment = open(activity, "ci > \"9000\"")
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.empty_log)!!.visibility)
    }

    private fun open(activity: MainActivity, selection: String): SearchResultFragment {
        // CellTable.CAUGHT tells the screen which table the selection runs against.
        activity.navController.navigateToRoute(SearchResultArgs(selection, CellTable.CAUGHT))
        idle()
        // The container's child fragment manager belongs to the nav host, and its primary
        // navigation fragment is the destination now shown.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.primaryNavigationFragment as SearchResultFragment
        // The list has no window to lay it out in: laid out by hand to get its rows.
        fragment.requireView().apply {
            // Exact 1080 x 1920 specs give the root a fixed size, so the RecyclerView creates
            // views for its rows.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        return fragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

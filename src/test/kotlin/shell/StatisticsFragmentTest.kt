package shell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cz.lorrolin.netmonster.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import statistics.StatisticsFragment

/**
 * The statistics tab before any cell is seen shows its empty state.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsEmptyStateWithoutCells() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, StatisticsFragment())
            .commitNow()
        ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_data)!!.visibility)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recycler)!!.adapter!!.itemCount)
    }
}

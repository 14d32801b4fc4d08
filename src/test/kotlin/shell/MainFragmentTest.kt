/*
 * Puts MainFragment straight into the plain HostActivity, without MainActivity's navigation, and
 * checks its bottom navigation and its import progress bar. commitNow attaches the fragment at
 * once, and idleMainLooper then runs whatever it posted. The second test switches DatabaseVM's
 * global importing flag on and off; the progress view follows each change once the looper has
 * idled, and the test ends with the flag false.
 */
package shell

import android.view.View
import app.main.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.lorrolin.netmonster.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import cz.lorrolin.netmonster.imports.DatabaseVM

/**
 * The main screen opens on the Monitor tab of its bottom navigation, and shows a progress bar while
 * a cell database is imported.
 */
@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsBottomNavigationOnMonitor() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MainFragment())
            .commitNow()
        ShadowLooper.idleMainLooper()

        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        assertEquals(View.VISIBLE, bottomNav.visibility)
        // The bottom navigation has five items.
        assertEquals(5, bottomNav.menu.size())
        // Monitor is the tab selected when the screen first opens.
        assertEquals(R.id.screen_monitor, bottomNav.selectedItemId)
    }

    @Test
    fun showsProgressWhileImporting() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MainFragment())
            .commitNow()
        // The view is fetched before any flag change, so both checks read the same view.
        val progress = activity.findViewById<View>(R.id.progress)!!

        DatabaseVM.setImporting(true)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, progress.visibility)

        DatabaseVM.setImporting(false)
        ShadowLooper.idleMainLooper()
        // Switching the flag off hides the progress view with GONE, not INVISIBLE.
        assertEquals(View.GONE, progress.visibility)
    }
}

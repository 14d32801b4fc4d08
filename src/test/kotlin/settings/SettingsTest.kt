package settings

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.preference.ListPreference
import app.logscreen.LogFragment
import app.main.MainFragment
import app.settings2.LogSettingsFragment
import app.theme.ThemeMode
import app.ui.settings.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The settings screen on the outer graph's "settings" route (the More drawer's entry): a log
 * option reaches the log tab, and the theme card's dark choice turns the activity dark.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() = stopKoin()

    @Test
    fun logOptionReachesTheLogTab() {
        val activity = start()
        activity.findViewById<View>(R.id.action_log)!!.performClick()
        idle()

        val settings = current() as LogSettingsFragment
        val operator = settings.findPreference<ListPreference>("settings_log_operator_")!!
        operator.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        idle()
        assertEquals("Operator name and network code", operator.summary)

        activity.navController.popBackStack("main", false)
        idle()
        val main = current() as MainFragment
        main.requireView().findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_log
        idle()
        val log = main.childFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as LogFragment
        assertEquals(2, log.viewModel.uiFlow.value.config.operatorDisplay)
    }

    @Test
    fun darkThemeTurnsTheActivityDark() {
        start().findViewById<View>(R.id.action_theme)!!.performClick()
        idle()

        val dialog = current().childFragmentManager.findFragmentByTag("ThemeDialog")!!
        dialog.requireView().findViewById<View>(R.id.darkLayout)!!.performClick()
        // The activity applies the choice after 300 ms and asks to be recreated; Robolectric's
        // recreate is no configuration change, so AppCompat's night mode would not carry over:
        // the check stops before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals(ThemeMode.DARK, AppPreferences.getNetmonsterTheme())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, controller.get().delegate.localNightMode)
    }

    /** The app with every permission it asks for, on the settings screen. */
    private fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // Animations that never end would keep the main looper busy: frames come as the clock moves on.
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.get().navController.navigate("settings")
        idle()
        return controller.get()
    }

    private fun current(): Fragment =
        controller.get().supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

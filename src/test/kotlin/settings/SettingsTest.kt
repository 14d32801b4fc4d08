/*
 * Each test starts MainActivity with every requested permission, navigates to "settings", picks
 * one entry and checks where the choice lands. Depending on the test, that is a preference
 * summary, a view model or repository value, AppPreferences, the activity's night mode or a
 * started service intent. current reads the fragment the inner nav host shows, so it only reflects
 * a click after idle has let the navigation run. start sets controller, and every test calls it
 * first.
 */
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
import app.settings2.SettingsGeneralFragment
import app.settings2.SettingsNotificationFragmentV26
import app.ui.settings.notificationIcon
import androidx.preference.Preference
import cz.lorrolin.kotlin.core.Core
import cz.lorrolin.netmonster.model.BandInLocation
import cz.lorrolin.netmonster.model.ModuleRequest
import org.koin.java.KoinJavaComponent.get
import repo.LogRepository
import app.theme.ThemeMode
import app.ui.settings.AppPreferences
import com.google.android.material.appbar.CollapsingToolbarLayout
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
 * option reaches the log tab, general options their readers, a notification option restarts the
 * scanning service, and the theme card's dark choice turns the activity dark.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Set by start; current and the theme test read the activity through it.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() = stopKoin()

    @Test
    fun logOptionReachesTheLogTab() {
        val activity = start()
        activity.findViewById<View>(R.id.action_log)!!.performClick()
        idle()

        val settings = current() as LogSettingsFragment
        // The page's own layout (preference_list_fragment) carries the collapsing bar with its title
        assertEquals(activity.getString(R.string.drawer_log), settings.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)!!.title)
        // The key is used exactly as the settings page declares it, trailing underscore included.
        val operator = settings.findPreference<ListPreference>("settings_log_operator_")!!
        operator.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        idle()
        assertEquals("Operator name and network code", operator.summary)

        // Passing false returns to the "main" destination and keeps it on the stack.
        activity.navController.popBackStack("main", false)
        idle()
        val main = current() as MainFragment
        // Selecting the Log tab puts LogFragment into MainFragment's own nested nav host.
        main.requireView().findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.screen_log
        idle()
        // Two levels of child managers: the outer container's host, then MainFragment's
        // nav_host_fragment.
        val log = main.childFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as LogFragment
        assertEquals(2, log.viewModel.uiFlow.value.config.operatorDisplay)
    }

    @Test
    fun darkThemeTurnsTheActivityDark() {
        start().findViewById<View>(R.id.action_theme)!!.performClick()
        idle()

        // The theme dialog is shown in the settings fragment's child manager under the tag
        // ThemeDialog.
        val dialog = current().childFragmentManager.findFragmentByTag("ThemeDialog")!!
        dialog.requireView().findViewById<View>(R.id.darkLayout)!!.performClick()
        // The activity applies the choice after 300 ms and asks to be recreated; Robolectric's
        // recreate is no configuration change, so AppCompat's night mode would not carry over:
        // the check stops before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals(ThemeMode.DARK, AppPreferences.getNetmonsterTheme())
        // localNightMode is read on the activity that is still running, before any recreation.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, controller.get().delegate.localNightMode)
    }

    @Test
    fun generalOptionsReachTheirReaders() {
        start().findViewById<View>(R.id.action_general)!!.performClick()
        idle()
        val general = current() as SettingsGeneralFragment
        // No SIM has a cell here: the SIM choice stays off
        assertEquals(false, general.findPreference<Preference>("settings_notification_sim")!!.isEnabled)

        general.findPreference<Preference>("general_ta_lte")!!.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        idle()
        assertEquals(144, AppPreferences.getTaLte())

        general.findPreference<Preference>("settings_general_band")!!.performClick()
        idle()
        // R.id.number is the band-number option in BandInLocationDialog.
        general.childFragmentManager.findFragmentByTag("BandInLocationDialog")!!.requireView().findViewById<View>(R.id.number)!!.performClick()
        idle()
        // The repository comes from the global Koin context; its currentBand holds the latest
        // choice.
        assertEquals(BandInLocation.NUMBER, get<LogRepository>(LogRepository::class.java).currentBand.value)
        assertEquals("Band number", general.findPreference<Preference>("settings_general_band")!!.summary)
    }

    @Test
    fun notificationIconRestartsTheService() {
        val app = RuntimeEnvironment.getApplication()
        start().findViewById<View>(R.id.action_notification)!!.performClick()
        idle()
        val notifications = current() as SettingsNotificationFragmentV26
        notifications.findPreference<Preference>("settings_notification_icon")!!.performClick()
        idle()
        // R.id.network is the option that sets notificationIcon to NETWORK_TYPE.
        notifications.childFragmentManager.findFragmentByTag("NotificationIconDialog")!!.requireView().findViewById<View>(R.id.network)!!.performClick()
        idle()

        assertEquals(ModuleRequest.NETWORK_TYPE, notificationIcon)
        // nextStartedService returns one recorded intent per call and null once none are left, so
        // the sequence drains them and last() takes the most recent; last() throws if no service
        // was started.
        val started = generateSequence { shadowOf(app).nextStartedService }.last()
        // Comparing one pair makes a failure show both the class and the action.
        assertEquals(Core::class.java.name to "FORCE_RESTART", started.component!!.className to started.action)
    }

    /** The app with every permission it asks for, on the settings screen. */
    private fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // Animations that never end would keep the main looper busy: frames come as the clock moves on.
        ShadowChoreographer.setPaused(true)
        // setup runs the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // "settings" is a string route on the outer graph.
        controller.get().navController.navigate("settings")
        idle()
        return controller.get()
    }

    private fun current(): Fragment =
        controller.get().supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/*
 * Hosts the app's navigation graph as its main activity. onCreate keeps the splash screen up while
 * the monitor state has no content, inflates the layout and wires the nav controller to up and
 * back navigation. It then either routes to a permissions screen or starts Core. A collector tied
 * to the lifecycle watches the ad controller's allowed flow and, after a 3 second delay, runs the
 * consent check, which calls initAds at most once per instance. Theme, black mode and history
 * dialogs report back here, and new intents go to the navigation graph as deep links.
 */
package cz.lorrolin.kotlin.presentation.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import app.ads.AdController
import app.theme.ThemeMode
import ui.binding.MainBinding
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import cz.lorrolin.kotlin.core.Core
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.application.App
import database.HistoryTable
import history.ClearHistoryDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import monitor.MonitorViewModel
import repo.OperatorsRepository
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.hasPermissions
import presentation.setupRootNavigation
import app.ui.settings.AppPreferences
import app.ui.settings.isBlackTheme
import app.theme.ThemeDialogFragment
import app.toolbar.ToolbarActivity
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : ToolbarActivity(), ClearHistoryDialog.ResultListener, ThemeDialogFragment.ThemeListener {

    private lateinit var binding: MainBinding
    private val appViewModel: OperatorsRepository by inject()
    private val adsViewModel: AdController by inject()
    private val settingsViewModel: MonitorViewModel by viewModel()

    lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var navController: NavController

    private var isStopped = false
    /**
     * Guards initAds so MobileAds is initialized only once per activity instance, even if consent
     * is checked several times.
     */
    private var adsInitialized = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The compat splash screen is only installed on API 31 and above; on older versions it
        // stays null and the keep condition below is skipped.
        val splashScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) installSplashScreen() else null
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Keep splash screen until there's content, unless permissions are missing
        splashScreen?.setKeepOnScreenCondition {
            // A null state gives null != true, so the splash stays while permissions are granted.
            // Without permissions it is dismissed at once so the permissions screen can show.
            settingsViewModel.state.value?.hasContent != true && hasPermissions()
        }

        binding = MainBinding.inflate(layoutInflater, null, false)
        this.setContentView(binding.root)

        // Setup system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Only on first creation, so a recreation such as the one from setBlackMode does not
        // trigger another silent update.
        if (savedInstanceState == null) {
            appViewModel.updateSilently()
        }

        // Find nav controller
        val navHost = supportFragmentManager.findFragmentById(R.id.container)
        navController = (navHost as NavHostFragment).navController

        // Setup root navigation
        setupRootNavigation(navController)

        // Setup top navigation
        appBarConfiguration = AppBarConfiguration(navController.graph)

        // Observe changes to navigation stack
        onBackPressedDispatcher.addCallback(backPressedCallback)
        // Listens for changes in current destination and resets [backPressedCallback]
        navController.addOnDestinationChangedListener { _, _, _ ->
            backPressedCallback.isEnabled =
                this@MainActivity.navController.previousBackStackEntry != null
        }

        // Permissions
        if (!hasPermissions()) {
            // Popping "main" inclusively removes it from the back stack, so back from the
            // permissions screen cannot reach main. Core is only started once permissions are
            // already granted.
            navController.navigate("permissions") {
                popUpTo("main") {
                    inclusive = true
                }
            }
        } else {
            Core.start(this)
        }

        // Handle consents
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and is cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                adsViewModel.allowedFlow.collect { allowed ->
                    // Handle only true values & make sure activity is running
                    if (allowed && !isStopped) {
                        // Waits 3 seconds after each true value before showing any consent form.
                        delay(3000L)
                        checkConsent()
                    }
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun setBlackMode(black: Boolean) {
        isBlackTheme = black

        val root = binding.root
        // Saves the flag first, then recreates after 200 ms so the new theme is applied when the
        // views are built again.
        root.postDelayed({
            recreate()
        }, 200L)
    }

    override fun setTheme(option: ThemeMode) {
        val root = binding.root
        // Both the stored theme and the local night mode change only after 300 ms.
        root.postDelayed({
            AppPreferences.setNetmonsterTheme(option)
            delegate.localNightMode = option.code()
        }, 300L)
    }

    override fun onClearHistory(type: Int) {
        // Passes no selection or arguments to the history provider, and the type argument is not
        // used.
        contentResolver.delete(HistoryTable.contentUri, null, null)
    }

    override fun onResult(result: Int) {
    }

    /**
     * Starts enabled. The destination listener then enables it only when a previous back stack
     * entry exists. Otherwise the dispatcher falls through to the default back handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@MainActivity.navController.popBackStack()
        }
    }

    /**
     * Kills whole app.
     */
    fun exitApp() {
        App.instance.onAppFinish()

        // Hard exit
        finishAndRemoveTask()
        // finishAndRemoveTask drops the task from recents, and finishAffinity also finishes the
        // activities below this one with the same affinity.
        finishAffinity()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Clears FLAG_ACTIVITY_NEW_TASK, so handleDeepLink
        // navigates inside the current stack instead of restarting the task.
        intent.flags = intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()

        // If the first controller accepts the deep link, the intent is handled again on a later
        // main-looper turn through navigateIntentIfPossible.
        if (navController.handleDeepLink(intent)) {
            val handler = Handler(Looper.getMainLooper())
            handler.post { navigateIntentIfPossible(intent) }
        }
    }

    /**
     * Lets the navigation graph handle [intent] as a deep link
     */
    private fun MainActivity.navigateIntentIfPossible(intent: Intent) {
        try {
            // An IllegalArgumentException from the lookup or the deep link handling is swallowed,
            // so a failed second attempt leaves navigation unchanged.
            Navigation
                .findNavController(this, R.id.nav_host_fragment)
                .handleDeepLink(intent)
        } catch (e: IllegalArgumentException) {
            // Ignored
        }
    }

    /**
     * Updates consent information, shows consent form when required
     * and initializes ads once they can be requested
     */
    private fun checkConsent() {
        // false means users are not under age of consent
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(this)

        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                // The form is shown only when the platform reports it is required. Ads start from
                // its callback once ads may be requested.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
                    if (consentInformation.canRequestAds()) {
                        initAds()
                    }
                }
            },
            {
                // Do nothing
            }
        )

        // Checked right away as well, so consent stored from an earlier session lets ads start
        // without waiting for the update callback.
        if (consentInformation.canRequestAds()) {
            initAds()
        }
    }

    /**
     * Inits ads, once per [MainActivity] instance. This must be called
     * by helper that checks consent.
     */
    fun initAds() {
        if (adsInitialized.get()) {
            return
        }

        // The flag is set before initialization starts, so a second call during initialization
        // returns early.
        adsInitialized.set(true)
        MobileAds.initialize(this) {
            // The ad controller is only told to allow ads after MobileAds reports that
            // initialization is complete.
            adsViewModel.allowAds()
        }
    }

}

/*
 * Top settings screen built from a view binding: it sets the binding's toolbar as the action bar,
 * wires each card to a click handler and pads the root for system bar insets. Most cards navigate
 * by route string through navigateTo, open an external page through openUrl, or show the theme
 * dialog. The version card counts quick taps in lastTapTime and tapsRemaining to reach the debug
 * screen. The binding exists only from onCreateView to onDestroyView, and getBinding must not be
 * called outside that span.
 */
package app.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import app.cursor.openUrl
import app.theme.ThemeDialogFragment
import app.toolbar.BaseFragment
import presentation.applyWindowInsetsPadding
import presentation.navigateTo
import ui.binding.SettingsBinding

/**
 * Main settings fragment. Shows all main settings categories.
 */
class SettingsMainFragment : BaseFragment() {

    companion object {
        private const val PRIVACY_POLICY_URL = "https://app.example/#privacy-policy"

        /**
         * Times that user has to click on version to gain access to debug menu
         */
        private const val DEBUG_TAP_COUNT = 5
    }

    /**
     * Non-null only while the view exists; onDestroyView clears it so the fragment does not hold
     * the view hierarchy after the view is destroyed.
     */
    private var binding: SettingsBinding? = null

    /**
     * When did user click on "Version" for the last time
     */
    private var lastTapTime = 0L

    /**
     * If [tapsRemaining] is 0 & within wait time frame we enable debug
     */
    private var tapsRemaining = DEBUG_TAP_COUNT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CoordinatorLayout =
        SettingsBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }

    /**
     * Everything inside the with block reads views from the binding, so this relies on
     * onCreateView having set it first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(getBinding()) {
        super.onViewCreated(view, savedInstanceState)
        getBaseActivity()?.run {
            setSupportActionBar(toolbar)
        }
        getBaseActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Version hint
        debugLayout.hint = "3.4.1"

        // Each handler takes the clicked View so it can be passed as a method reference to
        // setOnClickListener.
        actionLog.setOnClickListener(::onLogCardClick)
        actionGeneral.setOnClickListener(::onGeneralCardClick)
        actionMap.setOnClickListener(::onMapCardClick)
        actionNotification.setOnClickListener(::onNotificationsCardClick)
        actionPrivacyPolicy.setOnClickListener(::onPrivacyCardClick)
        authorLayout.setOnClickListener(::onTwitterCardClick)
        actionTheme.setOnClickListener(::onThemeCardClick)
        debugLayout.setOnClickListener(::onDebugCardClick)

        ntmCoreLayout.setOnClickListener(::onGithubCardClick)

        view.applyWindowInsetsPadding(allowedMargins = WindowInsetsCompat.Type.systemBars())
    }


    // Listeners -------------------------------------------------------------------------------------------------------

    private fun onLogCardClick(view: View) {
        findNavController().navigateTo("settings/log")
    }

    /**
     * Listener that is triggered when [SettingsBinding.actionGeneral] is clicked
     */
    private fun onGeneralCardClick(view: View) {
        findNavController().navigateTo("settings/general")
    }

    private fun onMapCardClick(view: View) {
        findNavController().navigateTo("settings/map")
    }

    private fun onNotificationsCardClick(view: View) {

        findNavController().navigateTo("settings/notifications")
    }

    private fun onGithubCardClick(view: View) {
        "https://github.com/example-user/example-core?utm_source=android_app".openUrl(view.context)

    }

    private fun onTwitterCardClick(view: View) {
        "https://twitter.com/example_account".openUrl(view.context)
    }

    private fun onPrivacyCardClick(view: View) {
        PRIVACY_POLICY_URL.openUrl(view.context)

    }

    /**
     * Listener that is triggered when [SettingsBinding.actionTheme] card is clicked
     */
    private fun onThemeCardClick(view: View) {
        // The dialog belongs to this fragment's child manager rather than the activity's.
        ThemeDialogFragment().show(childFragmentManager, "ThemeDialog")

    }

    private fun onDebugCardClick(view: View) {
        val now = System.currentTimeMillis()
        // A tap counts toward the sequence only if it comes within 10 seconds of the previous one;
        // the window slides because each counted tap moves lastTapTime forward.
        if (lastTapTime > (now - 10000)) {
            lastTapTime = now
            tapsRemaining--
            if (tapsRemaining == 0) {
                findNavController().navigateTo("debug")

                tapsRemaining = DEBUG_TAP_COUNT
            }
        } else {
            // Reset state (one is already set)
            lastTapTime = now
            // The tap that starts a sequence counts as the first of DEBUG_TAP_COUNT.
            tapsRemaining = DEBUG_TAP_COUNT - 1
        }
    }

    // Rest ------------------------------------------------------------------------------------------------------------

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!
}

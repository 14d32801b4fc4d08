/*
 * Builds the notification settings screen for Android O and later from an XML resource and wires
 * its preferences once the view exists. Channel entries open the system settings page of one
 * notification channel, the main notification switch shows or hides the background channel and
 * wifi entries, and the icon style entry opens a dialog. The dialog's choice comes back through a
 * fragment result listener, is saved, shown as the summary and applied by restarting the core.
 */
package cz.lorrolin.kotlin.presentation.settings

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.StringRes
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import cz.lorrolin.kotlin.core.Core
import cz.lorrolin.kotlin.presentation.settings.dialog.NotificationIconDialog
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.DisplayModeLabels
import cz.lorrolin.netmonster.model.NotificationIconStyle
import cz.lorrolin.netmonster.utils.AppPreferences
import cz.lorrolin.netmonster.utils.getNotificationIcon
import cz.lorrolin.netmonster.utils.setNotificationIcon

@TargetApi(Build.VERSION_CODES.O)
class SettingsNotificationFragmentV26 : BaseSettingsFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences_notif_o)
        findPreference<SwitchPreferenceCompat>(getString(R.string.pref_notification_expandable))?.apply {
            // Visible only below Android 11 (API 30).
            isVisible = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
        }
    }

    override val toolbarTitle: Int
        get() = R.string.notifications

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindChancellNotificationChannelNamePreference(R.string.pref_notif_channel_background, "Core-Background")
        bindChancellNotificationChannelNamePreference(R.string.pref_notif_channel_foreground, "Core-Foreground")
        bindChancellNotificationChannelNamePreference(R.string.pref_notif_channel_logging, "NewCells")

        findPreference<Preference?>(getString(R.string.key_pref_show_notifications))?.also { curr ->
            val dependentPreference = listOf(
                findPreference<Preference>(getString(R.string.pref_notif_channel_background)),
                findPreference<Preference>(getString(R.string.key_wifi_notifications))
            )
            // Without the background channel preference no listener is installed and the initial
            // visibility pass below is skipped.
            val backgroundChannelPreference = dependentPreference.first() ?: return@also

            curr.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                dependentPreference.forEach { it?.isVisible = newValue is Boolean && newValue }
                // Returning true lets the switch persist the new value.
                true
            }

            // Simulates onPreferenceChanged callback
            dependentPreference.forEach { it?.isVisible = AppPreferences.isNotification() }
        }
        bindNotificationInformationPreference()
        bindNotificationIconStylePreference()
        // Results sent under the key "result" to the child fragment manager reach
        // onIconStyleResult while the view is at least started; the listener is dropped when the
        // view is destroyed.
        childFragmentManager.setFragmentResultListener("result", viewLifecycleOwner, this::onIconStyleResult)
    }

    private fun bindNotificationInformationPreference(){
        findPreference<Preference?>(getString(R.string.key_pref_notification_style_info))?.also { preference ->
            // Restarts the core so the notification is rebuilt
            preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                Core.restart(requireContext(), "FORCE_RESTART")
                true
            }
        }

    }

    private fun bindChancellNotificationChannelNamePreference(@StringRes key: Int, channelName: String) {
        findPreference<Preference?>(getString(key))?.also { preference ->
            preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // The channel id and this app's package name pick which channel's system settings
                // page opens.
                val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
                    putExtra(Settings.EXTRA_CHANNEL_ID, channelName)
                }
                startActivity(intent)
                true
            }
        }
    }

    private fun bindNotificationIconStylePreference() {
        findPreference<Preference?>(getString(R.string.key_notification_style))?.also {
            // Summary shows the saved style at bind time; onIconStyleResult refreshes it after a
            // new choice.
            it.setSummary(DisplayModeLabels.getLabelResource(getNotificationIcon()))
            it.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // Shown on childFragmentManager so its result reaches the listener registered in
                // onViewCreated.
                NotificationIconDialog()
                    .show(childFragmentManager)

                true
            }
        }
    }

    private fun onIconStyleResult(requestKey: String, bundle: Bundle) {
        // The bundle must hold a NotificationIconStyle under "notification_icon"; a missing or
        // different value makes this cast throw.
        val style = bundle.getSerializable("notification_icon") as NotificationIconStyle
        setNotificationIcon(style)
        findPreference<Preference>(getString(R.string.key_notification_style))?.also {
            it.setSummary(DisplayModeLabels.getLabelResource(style))
        }

        // Restarting after the style is saved lets the rebuilt notification pick up the new icon.
        Core.restart(requireContext(), "FORCE_RESTART")
    }

}

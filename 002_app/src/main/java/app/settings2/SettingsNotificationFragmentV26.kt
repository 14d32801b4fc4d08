/*
 * Notification settings screen built from an XML preference resource and using per-channel
 * notification settings. After the view is created, it wires the channel entries to the system's
 * page for each channel and ties the background channel entries' visibility to the base
 * notification switch. Both the grouping entry and the icon picker restart Core with
 * "FORCE_RESTART". The icon picker is a bottom sheet in the child fragment manager; its choice
 * comes back through a fragment result, is stored in notificationIcon and is shown as the icon
 * entry's summary.
 */
package app.settings2

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.theme.BaseBottomSheetDialog
import app.ui.click.NotificationIconDialog
import app.ui.settings.AppPreferences
import app.ui.settings.notificationIcon
import cz.lorrolin.kotlin.core.Core
import presentation.applyWindowInsetsPadding
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.ModuleRequest
import cz.lorrolin.netmonster.model.iconDescriptionRes

class SettingsNotificationFragmentV26 : SettingsBaseFragment() {

    override fun getTitleRes() = R.string.notification

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences_notification_v26)

        // Auto-start is shown only below Android 11
        findPreference<SwitchPreferenceCompat>(getString(R.string.settings_autostart_key))?.apply {
            isVisible = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPadding(allowedMargins = WindowInsetsCompat.Type.systemBars())

        // Each key's entry opens the system settings page for the named channel id.
        setupChannelPreference(R.string.notification_channel_background_key, "Core-Background")
        setupChannelPreference(R.string.notification_channel_foreground_key, "Core-Foreground")
        setupChannelPreference(R.string.notification_channel_new_cell_key, "NewCells")
        setupBaseChannelPreference()
        setupGroupingPreference()
        setupIconPreference()

        // The icon dialog is shown in childFragmentManager, so its result arrives here under
        // "result". The bundle must hold a ModuleRequest under "notification_icon", or the
        // cast throws.
        childFragmentManager.setFragmentResultListener("result", viewLifecycleOwner) { _, bundle ->
            val icon = bundle.getSerializable("notification_icon") as ModuleRequest

            // Save & refresh
            notificationIcon = icon
            findPreference<Preference>(getString(R.string.settings_general_notification_icon_key))?.apply {
                setSummary(icon.iconDescriptionRes)
            }
            // Core is restarted only after the new value is stored, so it starts with
            // notificationIcon already updated.
            Core.start(requireContext(), "FORCE_RESTART")
        }
    }

    private fun setupGroupingPreference() {
        findPreference<Preference>(getString(R.string.settings_general_grouping_key))?.apply {
            setOnPreferenceClickListener {
                // Every click on the grouping entry restarts Core; returning true marks the click
                // as handled.
                Core.start(requireContext(), "FORCE_RESTART")
                true
            }
        }
    }

    /**
     * Shows the background channel entry and its companion action entry only while the base
     * notification switch is on.
     */
    private fun setupBaseChannelPreference() {
        val switch = findPreference<Preference>(getString(R.string.settings_notif_base_key))
        val channelPref = findPreference<Preference>(getString(R.string.notification_channel_background_key))
        val overriden = findPreference<Preference>(getString(R.string.settings_notif_base_action_key))

        // Nothing is wired unless both the switch and the channel entry exist; the action entry is
        // optional and handled through null-checked calls.
        if (switch != null && channelPref != null) {
            switch.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                val changed = newValue is Boolean
                channelPref.isVisible =
                    changed && newValue

                overriden?.isVisible = changed && newValue
                true
            }

            // We are hiding this kind of notification
            channelPref.isVisible = AppPreferences.isNotification()
            overriden?.isVisible = AppPreferences.isNotification()
        }
    }

    private fun setupChannelPreference(@StringRes prefKey: Int, channel: String) {
        findPreference<Preference>(getString(prefKey))?.apply {
            setOnPreferenceClickListener {
                // The channel settings action needs both the package name and the channel id to
                // open that one channel's page.
                val intent = Intent(android.provider.Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                    putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
                    putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, channel)
                }
                startActivity(intent)

                // Notify user that we consumed the event
                true
            }
        }
    }

    private fun setupIconPreference() {
        findPreference<Preference>(getString(R.string.settings_general_notification_icon_key))?.apply {
            // The summary shows the stored icon when the screen opens; the result listener in
            // onViewCreated updates it after a new pick.
            setSummary(notificationIcon.iconDescriptionRes)
            setOnPreferenceClickListener {
                // The dialog lives in childFragmentManager so that its result reaches the "result"
                // listener registered on that manager in onViewCreated.
                val dialog: BaseBottomSheetDialog = NotificationIconDialog()
                dialog.showInManager(childFragmentManager)
                true
            }
        }
    }
}

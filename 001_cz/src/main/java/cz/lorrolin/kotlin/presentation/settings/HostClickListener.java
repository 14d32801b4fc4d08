/*
 * Forwards a preference click to the static
 * NotificationSettingsFragmentV26.onRestartPreferenceClick, passing the fragment given at
 * construction and the clicked preference.
 */
package cz.lorrolin.kotlin.presentation.settings;

import androidx.preference.Preference;

public final class HostClickListener implements Preference.OnPreferenceClickListener {
    public final NotificationSettingsFragmentV26 notificationSettingsFragmentV26;

    public HostClickListener(NotificationSettingsFragmentV26 notificationSettingsFragmentV26) {
        this.notificationSettingsFragmentV26 = notificationSettingsFragmentV26;
    }

    public final boolean onPreferenceClick(Preference preference) {
        // The callee's boolean goes back to the preference framework unchanged; true marks the
        // click as handled.
        return NotificationSettingsFragmentV26.onRestartPreferenceClick(this.notificationSettingsFragmentV26, preference);
    }
}

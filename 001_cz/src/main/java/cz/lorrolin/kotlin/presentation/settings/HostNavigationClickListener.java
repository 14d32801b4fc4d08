/*
 * Forwards a preference click to NotificationSettingsFragmentV26.onIconDialogClick with the
 * fragment captured at construction and the clicked preference. It returns the callee's result to
 * the framework as the handled flag.
 */
package cz.lorrolin.kotlin.presentation.settings;

import androidx.preference.Preference;

public final class HostNavigationClickListener implements Preference.OnPreferenceClickListener {
    public final NotificationSettingsFragmentV26 notificationSettingsFragmentV26;

    public HostNavigationClickListener(NotificationSettingsFragmentV26 notificationSettingsFragmentV26) {
        this.notificationSettingsFragmentV26 = notificationSettingsFragmentV26;
    }

    public final boolean onPreferenceClick(Preference preference) {
        return NotificationSettingsFragmentV26.onIconDialogClick(this.notificationSettingsFragmentV26, preference);
    }
}

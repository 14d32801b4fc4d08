/*
 * Binds one key to NotificationSettingsFragmentV26.onChannelClick. A preference click reaches that
 * handler with the fragment, that key and the clicked preference.
 */
package cz.lorrolin.kotlin.presentation.settings;

import androidx.preference.Preference;

public final class HostKeyClickListener implements Preference.OnPreferenceClickListener {
    public final NotificationSettingsFragmentV26 notificationSettingsFragmentV26;
    /**
     * Final and set once, so each distinct key needs its own listener instance.
     */
    public final String key;

    public HostKeyClickListener(NotificationSettingsFragmentV26 notificationSettingsFragmentV26, String key) {
        this.notificationSettingsFragmentV26 = notificationSettingsFragmentV26;
        this.key = key;
    }

    public final boolean onPreferenceClick(Preference preference) {
        // The callee's result is returned unchanged to the preference framework, where true marks
        // the click handled.
        return NotificationSettingsFragmentV26.onChannelClick(this.notificationSettingsFragmentV26, this.key, preference);
    }
}

/*
 * Forwards a preference click to AppSettingsHelper.onOwnerClick rather than to AppSettingsFragment
 * itself. It passes the fragment captured at construction and the clicked preference.
 */
package cz.lorrolin.kotlin.presentation.settings;

import androidx.preference.Preference;

public final class SettingsOwnerClickListener implements Preference.OnPreferenceClickListener {
    public final AppSettingsFragment appSettingsFragment;

    public SettingsOwnerClickListener(AppSettingsFragment appSettingsFragment) {
        this.appSettingsFragment = appSettingsFragment;
    }

    public final boolean onPreferenceClick(Preference preference) {
        return AppSettingsHelper.onOwnerClick(this.appSettingsFragment, preference);
    }
}

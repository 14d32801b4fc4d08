/*
 * Forwards a preference click to AppSettingsFragment.onSettingsPreferenceClick with the fragment
 * captured at construction. It returns the callee's result so the framework knows whether the
 * click was handled.
 */
package cz.lorrolin.kotlin.presentation.settings;

import androidx.preference.Preference;

public final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final AppSettingsFragment appSettingsFragment;

    public SettingsPreferenceClickListener(AppSettingsFragment appSettingsFragment) {
        this.appSettingsFragment = appSettingsFragment;
    }

    public final boolean onPreferenceClick(Preference preference) {
        return AppSettingsFragment.onSettingsPreferenceClick(this.appSettingsFragment, preference);
    }
}

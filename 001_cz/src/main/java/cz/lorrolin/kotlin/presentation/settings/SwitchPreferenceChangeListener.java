/*
 * Forwards a preference change to AppSettingsFragment.onSwitchPreferenceChanged. It passes the
 * switch preference captured at construction, the changed preference and its proposed value.
 */
package cz.lorrolin.kotlin.presentation.settings;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

public final class SwitchPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final SwitchPreferenceCompat switchPreferenceCompat;

    public SwitchPreferenceChangeListener(SwitchPreferenceCompat switchPreferenceCompat) {
        this.switchPreferenceCompat = switchPreferenceCompat;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // true lets the framework keep the new value, and false rejects it.
        return AppSettingsFragment.onSwitchPreferenceChanged(this.switchPreferenceCompat, preference, obj);
    }
}

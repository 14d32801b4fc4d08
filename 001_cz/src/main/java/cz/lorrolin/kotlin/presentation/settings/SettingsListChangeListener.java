/*
 * Sends a preference change to AppSettingsFragment.onSettingsListChanged. It passes the list
 * preference and values array stored at construction, the changed preference and the proposed
 * value.
 */
package cz.lorrolin.kotlin.presentation.settings;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

public final class SettingsListChangeListener implements Preference.OnPreferenceChangeListener {
    public final ListPreference listPreference;
    public final String[] values;

    public SettingsListChangeListener(ListPreference listPreference, String[] values) {
        this.listPreference = listPreference;
        this.values = values;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // A true result lets the framework persist the proposed value; false leaves the stored
        // value as it was.
        return AppSettingsFragment.onSettingsListChanged(this.listPreference, this.values, preference, obj);
    }
}

package cz.lorrolin.kotlin.presentation.settings;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

/**
 * The values array is kept by reference, not copied. A false result from the handler keeps the old
 * value.
 */
public final class ListPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final ListPreference listPreference;
    public final String[] values;

    public ListPreferenceChangeListener(ListPreference listPreference, String[] values) {
        this.listPreference = listPreference;
        this.values = values;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        return BaseSettingsFragment.onListPreferenceChanged(this.listPreference, this.values, preference, obj);
    }
}

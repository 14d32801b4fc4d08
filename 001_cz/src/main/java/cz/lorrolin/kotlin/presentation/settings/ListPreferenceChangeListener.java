package cz.lorrolin.kotlin.presentation.settings;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

/**
 * The values array is kept by reference, not copied. The new value is read as an index into values;
 * the value at that index is set here, and the false result keeps the raw index from being stored.
 */
public final class ListPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final ListPreference listPreference;
    public final String[] values;

    public ListPreferenceChangeListener(ListPreference listPreference, String[] values) {
        this.listPreference = listPreference;
        this.values = values;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        int index = Integer.valueOf(obj.toString());
        this.listPreference.setValue(this.values[index]);
        return false;
    }
}

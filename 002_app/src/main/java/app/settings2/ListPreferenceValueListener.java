/*
 * Change listener that passes its stored ListPreference and entries, plus the changed preference
 * and new value, to SettingsGeneralFragment.updateTaLteSummary, then returns true so the new value
 * is always accepted.
 */
package app.settings2;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

public final class ListPreferenceValueListener implements Preference.OnPreferenceChangeListener {
    public final ListPreference listPreference;
    public final String[] entries;

    public ListPreferenceValueListener(ListPreference listPreference, String[] entries) {
        this.listPreference = listPreference;
        this.entries = entries;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object o) {
        SettingsGeneralFragment.updateTaLteSummary(listPreference, entries, preference, o);
        return true;
    }
}

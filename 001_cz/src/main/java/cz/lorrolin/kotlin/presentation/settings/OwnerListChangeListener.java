/*
 * Forwards a preference change to ConnectionSettingsFragment.onOwnerListChanged. It passes the
 * list preference and values array held since construction, plus the changed preference and its
 * proposed value.
 */
package cz.lorrolin.kotlin.presentation.settings;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

public final class OwnerListChangeListener implements Preference.OnPreferenceChangeListener {
    public final ListPreference listPreference;
    public final String[] values;

    public OwnerListChangeListener(ListPreference listPreference, String[] values) {
        this.listPreference = listPreference;
        this.values = values;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // Returning true lets the preference framework store the proposed value; false rejects it.
        return ConnectionSettingsFragment.onOwnerListChanged(this.listPreference, this.values, preference, obj);
    }
}

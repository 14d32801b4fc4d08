/*
 * Passes a preference change to SettingsValuesFormatter.formatValue, together with the values
 * array captured at construction. Its result is returned as the accept-or-reject flag.
 */
package cz.lorrolin.kotlin.presentation.settings;

import androidx.preference.Preference;

public final class ValuesChangeListener implements Preference.OnPreferenceChangeListener {
    public final String[] values;

    public ValuesChangeListener(String[] values) {
        this.values = values;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        return SettingsValuesFormatter.formatValue(this.values, preference, obj);
    }
}

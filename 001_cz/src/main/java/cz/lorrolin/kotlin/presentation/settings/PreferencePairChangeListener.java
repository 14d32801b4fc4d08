/*
 * Hands a preference change to NotificationSettingsFragmentV26.onDependentToggleChange. The call
 * includes the two preferences fixed at construction, in the order given, then the changed
 * preference and its new value.
 */
package cz.lorrolin.kotlin.presentation.settings;

import androidx.preference.Preference;

public final class PreferencePairChangeListener implements Preference.OnPreferenceChangeListener {
    public final Preference firstPreference;
    public final Preference secondPreference;

    public PreferencePairChangeListener(Preference firstPreference, Preference secondPreference) {
        this.firstPreference = firstPreference;
        this.secondPreference = secondPreference;
    }

    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // The callee's result decides the change: true lets the framework keep the new value, and
        // false discards it.
        return NotificationSettingsFragmentV26.onDependentToggleChange(this.firstPreference, this.secondPreference, preference, obj);
    }
}

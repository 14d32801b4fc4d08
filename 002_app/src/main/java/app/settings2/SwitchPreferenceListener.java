/*
 * Change listener that passes its stored switch, the changed preference and the new value to
 * SettingsGeneralFragment.applyLteAdvanced, and always returns true so the value is accepted.
 */
package app.settings2;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

public final class SwitchPreferenceListener implements Preference.OnPreferenceChangeListener {
    public final SwitchPreferenceCompat switchPreference;

    public SwitchPreferenceListener(SwitchPreferenceCompat switchPreference) {
        this.switchPreference = switchPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object o) {
        SettingsGeneralFragment.applyLteAdvanced(switchPreference, preference, o);
        return true;
    }
}

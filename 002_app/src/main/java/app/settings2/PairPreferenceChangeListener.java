/*
 * Change listener holding two preferences; each change passes both, the changed preference and its
 * new value to SettingsNotificationFragmentV26.onSwitchChanged, and the value is always accepted.
 */
package app.settings2;

import androidx.preference.Preference;

public final class PairPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final Preference first;
    public final Preference second;

    public PairPreferenceChangeListener(Preference first, Preference second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object o) {
        SettingsNotificationFragmentV26.onSwitchChanged(first, second, preference, o);
        return true;
    }
}

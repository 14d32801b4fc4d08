package app.settings2;

import androidx.preference.Preference;

public final class EntriesChangeListener implements Preference.OnPreferenceChangeListener {
    public final String[] entries;

    public EntriesChangeListener(String[] entries) {
        this.entries = entries;
    }

    /**
     * Gives the entries and the new value to updateLogOperatorSummary; the change is always accepted.
     */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object o) {
        LogSettingsFragment.Companion.updateLogOperatorSummary(entries, preference, o);
        return true;
    }
}

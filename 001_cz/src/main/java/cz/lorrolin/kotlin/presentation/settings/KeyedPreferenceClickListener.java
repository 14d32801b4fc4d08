/*
 * Pairs a key with a ConnectionSettingsFragment. It forwards preference clicks to the static
 * ConnectionSettingsFragment.onKeyedPreferenceClick with both values and the clicked preference.
 */
package cz.lorrolin.kotlin.presentation.settings;

import androidx.preference.Preference;

public final class KeyedPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final String key;
    public final ConnectionSettingsFragment connectionSettingsFragment;

    public KeyedPreferenceClickListener(String key, ConnectionSettingsFragment connectionSettingsFragment) {
        this.key = key;
        this.connectionSettingsFragment = connectionSettingsFragment;
    }

    public final boolean onPreferenceClick(Preference preference) {
        // The callee gets the key first, then the fragment. Its boolean is returned as is, and
        // true tells the preference framework the click was handled.
        return ConnectionSettingsFragment.onKeyedPreferenceClick(this.key, this.connectionSettingsFragment, preference);
    }
}

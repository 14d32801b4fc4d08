/*
 * Preference click listener bound to one fragment and one fixed key; each click calls
 * onChannelClicked with both and the clicked preference, and always returns true.
 */
package app.settings2;

import androidx.preference.Preference;

public final class KeyedPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsNotificationFragmentV26 fragment;
    public final String key;

    public KeyedPreferenceClickListener(SettingsNotificationFragmentV26 fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsNotificationFragmentV26.onChannelClicked(fragment, key, preference);
        return true;
    }
}

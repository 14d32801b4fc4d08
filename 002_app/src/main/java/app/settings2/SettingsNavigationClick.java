package app.settings2;

import androidx.preference.Preference;

public final class SettingsNavigationClick implements Preference.OnPreferenceClickListener {
    public final SettingsNotificationFragmentV26 fragment;

    public SettingsNavigationClick(SettingsNotificationFragmentV26 fragment) {
        this.fragment = fragment;
    }

    /**
     * Forwards the click to onForceRestartClicked and always reports it as handled.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsNotificationFragmentV26.onForceRestartClicked(fragment, preference);
        return true;
    }
}

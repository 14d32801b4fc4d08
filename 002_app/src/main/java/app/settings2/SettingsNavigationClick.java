package app.settings2;

import androidx.preference.Preference;

import cz.lorrolin.kotlin.core.Core;

public final class SettingsNavigationClick implements Preference.OnPreferenceClickListener {
    public final SettingsNotificationFragmentV26 fragment;

    public SettingsNavigationClick(SettingsNotificationFragmentV26 fragment) {
        this.fragment = fragment;
    }

    /**
     * Restarts Core, as the grouping preference's click does, and always reports the click as handled.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Core.start(fragment.requireContext(), "FORCE_RESTART");
        return true;
    }
}

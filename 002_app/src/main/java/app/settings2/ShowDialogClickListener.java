/*
 * Preference click listener that calls onShowDialogClicked with its stored fragment and the
 * clicked preference, then reports the click as handled by returning true.
 */
package app.settings2;

import androidx.preference.Preference;

public final class ShowDialogClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsNotificationFragmentV26 fragment;

    public ShowDialogClickListener(SettingsNotificationFragmentV26 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsNotificationFragmentV26.onShowDialogClicked(fragment, preference);
        return true;
    }
}

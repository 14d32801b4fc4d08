/*
 * Preference click listener that calls SettingsGeneralFragment.showBandDialog with its stored
 * fragment and the clicked preference, always returning true.
 */
package app.settings2;

import androidx.preference.Preference;

public final class ViewModelClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsGeneralFragment viewModel;

    public ViewModelClickListener(SettingsGeneralFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsGeneralFragment.showBandDialog(viewModel, preference);
        return true;
    }
}

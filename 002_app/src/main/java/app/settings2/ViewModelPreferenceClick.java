/*
 * Preference click listener that calls SettingsGeneralFragment.showSimDialog with its stored
 * fragment and the clicked preference, always returning true.
 */
package app.settings2;

import androidx.preference.Preference;

public final class ViewModelPreferenceClick implements Preference.OnPreferenceClickListener {
    public final SettingsGeneralFragment viewModel;

    public ViewModelPreferenceClick(SettingsGeneralFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsGeneralFragment.showSimDialog(viewModel, preference);
        return true;
    }
}

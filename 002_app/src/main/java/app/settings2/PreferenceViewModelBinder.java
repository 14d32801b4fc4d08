/*
 * Function1 that casts its argument to ChoiceDialog.Choice and returns the result of
 * updateSimPreference for the stored preference and fragment; any other argument type throws
 * ClassCastException.
 */
package app.settings2;

import androidx.preference.Preference;

import mu.Function1;

public final class PreferenceViewModelBinder implements Function1 {
    public final Preference preference;
    public final SettingsGeneralFragment viewModel;

    public PreferenceViewModelBinder(Preference preference, SettingsGeneralFragment viewModel) {
        this.preference = preference;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        return SettingsGeneralFragment.updateSimPreference(preference, viewModel, (ChoiceDialog.Choice) value);
    }
}

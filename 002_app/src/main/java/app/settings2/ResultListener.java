package app.settings2;

import android.os.Bundle;

import t7.m0_2;

public final class ResultListener implements m0_2 {
    public final SettingsGeneralFragment viewModel;

    public ResultListener(SettingsGeneralFragment viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Forwards every result key and bundle to applyBandLocation for the held fragment.
     */
    @Override
    public final void a(String key, Bundle bundle) {
        SettingsGeneralFragment.applyBandLocation(viewModel, key, bundle);
    }
}

/*
 * Fragment result listener that forwards the key and bundle to applyBandLocation on its stored
 * fragment, which is also passed as the first argument.
 */
package app.settings2;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class ResultListener implements FragmentResultListener {
    public final SettingsGeneralFragment viewModel;

    public ResultListener(SettingsGeneralFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        viewModel.applyBandLocation(viewModel, key, bundle);
    }
}

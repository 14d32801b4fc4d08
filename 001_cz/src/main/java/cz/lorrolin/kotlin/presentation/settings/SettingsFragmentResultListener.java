/*
 * Forwards each fragment result to AppSettingsFragment.onSettingsResult, with the request key and
 * bundle unchanged. The fragment captured at construction goes with them.
 */
package cz.lorrolin.kotlin.presentation.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class SettingsFragmentResultListener implements FragmentResultListener {
    public final AppSettingsFragment appSettingsFragment;

    public SettingsFragmentResultListener(AppSettingsFragment appSettingsFragment) {
        this.appSettingsFragment = appSettingsFragment;
    }

    public final void onFragmentResult(String str, Bundle bundle) {
        AppSettingsFragment.onSettingsResult(this.appSettingsFragment, str, bundle);
    }
}

/*
 * Passes each fragment result to the static ConnectionSettingsFragment.onConnectionResult. The
 * call carries the fragment captured at construction, the request key and the bundle.
 */
package cz.lorrolin.kotlin.presentation.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class OwnerFragmentResultListener implements FragmentResultListener {
    public final ConnectionSettingsFragment connectionSettingsFragment;

    public OwnerFragmentResultListener(ConnectionSettingsFragment connectionSettingsFragment) {
        this.connectionSettingsFragment = connectionSettingsFragment;
    }

    /**
     * str is the request key and bundle the payload, and both are forwarded unchanged.
     */
    public final void onFragmentResult(String str, Bundle bundle) {
        ConnectionSettingsFragment.onConnectionResult(this.connectionSettingsFragment, str, bundle);
    }
}

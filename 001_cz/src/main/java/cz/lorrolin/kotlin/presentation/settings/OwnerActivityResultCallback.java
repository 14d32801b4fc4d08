/*
 * Delivers an activity result to the static ConnectionSettingsFragment.onNetworkResult for the
 * fragment captured at construction.
 */
package cz.lorrolin.kotlin.presentation.settings;

import androidx.activity.result.ActivityResultCallback;

import cz.lorrolin.netmonster.utils.RingtonePickerContract;

public final class OwnerActivityResultCallback implements ActivityResultCallback {
    public final ConnectionSettingsFragment connectionSettingsFragment;

    public OwnerActivityResultCallback(ConnectionSettingsFragment connectionSettingsFragment) {
        this.connectionSettingsFragment = connectionSettingsFragment;
    }

    /**
     * The raw ActivityResultCallback hands over an Object, cast here to
     * RingtonePickerContract.RingtoneResult; a launcher producing another output type fails with
     * ClassCastException.
     */
    public final void onActivityResult(Object obj) {
        ConnectionSettingsFragment.onNetworkResult(this.connectionSettingsFragment, (RingtonePickerContract.RingtoneResult) obj);
    }
}

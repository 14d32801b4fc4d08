/*
 * Receives a fragment result and hands it to NotificationSettingsFragmentV26.onIconStyleResult.
 * The call carries the request key, the bundle and the fragment captured at construction.
 */
package cz.lorrolin.kotlin.presentation.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class HostFragmentResultListener implements FragmentResultListener {
    public final NotificationSettingsFragmentV26 notificationSettingsFragmentV26;

    public HostFragmentResultListener(NotificationSettingsFragmentV26 notificationSettingsFragmentV26) {
        this.notificationSettingsFragmentV26 = notificationSettingsFragmentV26;
    }

    /**
     * str is the request key the result was set under, and bundle is its payload; both are
     * forwarded unchanged.
     */
    public final void onFragmentResult(String str, Bundle bundle) {
        NotificationSettingsFragmentV26.onIconStyleResult(this.notificationSettingsFragmentV26, str, bundle);
    }
}

/*
 * m0_2 implementation whose a(key, bundle) passes its fragment, the key and the bundle to
 * SettingsNotificationFragmentV26.onNotificationIconResult.
 */
package app.settings2;

import android.os.Bundle;

import t7.m0_2;

public final class FragmentResultListener implements m0_2 {
    public final SettingsNotificationFragmentV26 fragment;

    public FragmentResultListener(SettingsNotificationFragmentV26 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(String key, Bundle bundle) {
        SettingsNotificationFragmentV26.onNotificationIconResult(fragment, key, bundle);
    }
}

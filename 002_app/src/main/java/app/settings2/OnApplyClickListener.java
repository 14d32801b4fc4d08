/*
 * View click listener that passes its stored SettingsMainFragment and the clicked view to
 * SettingsMainFragment.handleDebugTap.
 */
package app.settings2;

import android.view.View;

public final class OnApplyClickListener implements View.OnClickListener {
    public final SettingsMainFragment handler;

    public OnApplyClickListener(SettingsMainFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsMainFragment.handleDebugTap(handler, view);
    }
}

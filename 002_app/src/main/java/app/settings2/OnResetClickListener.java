/*
 * View click listener that passes its stored SettingsMainFragment and the clicked view to
 * SettingsMainFragment.showThemeDialog.
 */
package app.settings2;

import android.view.View;

public final class OnResetClickListener implements View.OnClickListener {
    public final SettingsMainFragment handler;

    public OnResetClickListener(SettingsMainFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsMainFragment.showThemeDialog(handler, view);
    }
}

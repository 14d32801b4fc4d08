/*
 * View click listener that passes its stored SettingsMainFragment and the clicked view to
 * SettingsMainFragment.navigateToLog.
 */
package app.settings2;

import android.view.View;

public final class OnSearchClickListener implements View.OnClickListener {
    public final SettingsMainFragment handler;

    public OnSearchClickListener(SettingsMainFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsMainFragment.navigateToLog(handler, view);
    }
}

/*
 * View click listener that passes its stored SettingsMainFragment and the clicked view to
 * SettingsMainFragment.navigateToGeneral.
 */
package app.settings2;

import android.view.View;

public final class OnAddRuleClickListener implements View.OnClickListener {
    public final SettingsMainFragment handler;

    public OnAddRuleClickListener(SettingsMainFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsMainFragment.navigateToGeneral(handler, view);
    }
}

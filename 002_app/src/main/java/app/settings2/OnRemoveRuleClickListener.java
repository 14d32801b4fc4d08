/*
 * View click listener that passes its stored SettingsMainFragment and the clicked view to
 * SettingsMainFragment.navigateToMap.
 */
package app.settings2;

import android.view.View;

public final class OnRemoveRuleClickListener implements View.OnClickListener {
    public final SettingsMainFragment handler;

    public OnRemoveRuleClickListener(SettingsMainFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsMainFragment.navigateToMap(handler, view);
    }
}

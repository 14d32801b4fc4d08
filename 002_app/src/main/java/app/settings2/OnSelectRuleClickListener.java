/*
 * View click listener that passes its stored SettingsMainFragment and the clicked view to
 * SettingsMainFragment.navigateToNotifications.
 */
package app.settings2;

import android.view.View;

public final class OnSelectRuleClickListener implements View.OnClickListener {
    public final SettingsMainFragment handler;

    public OnSelectRuleClickListener(SettingsMainFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsMainFragment.navigateToNotifications(handler, view);
    }
}

/*
 * Stateless click listener passing the clicked view to SettingsMainFragment.openPrivacyPolicy; the
 * int constructor ignores its argument.
 */
package app.settings2;

import android.view.View;

public final class OnHelpClickListener implements View.OnClickListener {
    public OnHelpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        SettingsMainFragment.openPrivacyPolicy(view);
    }

    public OnHelpClickListener(int i) {
    }
}

/*
 * Stateless click listener passing the clicked view to SettingsMainFragment.openGithub; the int
 * constructor ignores its argument.
 */
package app.settings2;

import android.view.View;

public final class OnCloseClickListener implements View.OnClickListener {
    public OnCloseClickListener() {
    }

    @Override
    public final void onClick(View view) {
        SettingsMainFragment.openGithub(view);
    }

    public OnCloseClickListener(int i) {
    }
}

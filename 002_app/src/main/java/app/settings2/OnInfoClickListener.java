/*
 * Stateless click listener passing the clicked view to SettingsMainFragment.openTwitter; the int
 * constructor ignores its argument.
 */
package app.settings2;

import android.view.View;

public final class OnInfoClickListener implements View.OnClickListener {
    public OnInfoClickListener() {
    }

    @Override
    public final void onClick(View view) {
        SettingsMainFragment.openTwitter(view);
    }

    public OnInfoClickListener(int i) {
    }
}

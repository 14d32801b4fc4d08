/*
 * Holds no state; each click goes straight to the static SettingsFragment.onAboutClick with the
 * view.
 */
package cz.lorrolin.kotlin.presentation.settings;

import android.view.View;

public final class AboutClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SettingsFragment.onAboutClick(view);
    }
}

/*
 * Forwards a click to the static SettingsFragment.onThemeClick. It supplies the fragment captured
 * at construction along with the clicked view.
 */
package cz.lorrolin.kotlin.presentation.settings;

import android.view.View;

public final class ThemeClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public ThemeClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.onThemeClick(this.settingsFragment, view);
    }
}

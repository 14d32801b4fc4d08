/*
 * Forwards a click to the static SettingsFragment.onMainClick. It supplies the fragment captured
 * at construction along with the clicked view.
 */
package cz.lorrolin.kotlin.presentation.settings;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public MainClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.onMainClick(this.settingsFragment, view);
    }
}

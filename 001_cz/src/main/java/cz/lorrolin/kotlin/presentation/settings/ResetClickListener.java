/*
 * Forwards a click to the static SettingsFragment.onResetClick. It supplies the fragment captured
 * at construction along with the clicked view.
 */
package cz.lorrolin.kotlin.presentation.settings;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public ResetClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.onResetClick(this.settingsFragment, view);
    }
}

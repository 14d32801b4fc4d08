/*
 * Forwards a click to the static SettingsFragment.onShowDialogClick. It supplies the fragment
 * captured at construction along with the clicked view.
 */
package cz.lorrolin.kotlin.presentation.settings;

import android.view.View;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public ShowDialogClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.onShowDialogClick(this.settingsFragment, view);
    }
}

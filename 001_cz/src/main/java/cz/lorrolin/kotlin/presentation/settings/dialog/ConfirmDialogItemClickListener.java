/*
 * Ties one SettingsCategory to one SimViewHolder, so a click on the item's view calls
 * PrimarySimDialog.SimViewHolder.onItemClick with both and the clicked view.
 */
package cz.lorrolin.kotlin.presentation.settings.dialog;

import android.view.View;

import cz.lorrolin.kotlin.presentation.settings.SettingsViewModel;

public final class ConfirmDialogItemClickListener implements View.OnClickListener {
    public final PrimarySimDialog.SimViewHolder simViewHolder;
    /**
     * Final, so a holder rebound to another category needs a new listener, or its clicks keep
     * reporting this one.
     */
    public final SettingsViewModel.SettingsCategory settingsCategory;

    public ConfirmDialogItemClickListener(PrimarySimDialog.SimViewHolder simViewHolder, SettingsViewModel.SettingsCategory settingsCategory) {
        this.simViewHolder = simViewHolder;
        this.settingsCategory = settingsCategory;
    }

    @Override
    public final void onClick(View view) {
        PrimarySimDialog.SimViewHolder.onItemClick(this.simViewHolder, this.settingsCategory, view);
    }
}

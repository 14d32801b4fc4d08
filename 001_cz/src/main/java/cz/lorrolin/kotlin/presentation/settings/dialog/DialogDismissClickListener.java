/*
 * Forwards a click to the static BandInLocationDialog.handleNameClick with the dialog captured at
 * construction and the clicked view. The dialog reference is final, so each listener serves one
 * dialog.
 */
package cz.lorrolin.kotlin.presentation.settings.dialog;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final BandInLocationDialog bandInLocationDialog;

    public DialogDismissClickListener(BandInLocationDialog bandInLocationDialog) {
        this.bandInLocationDialog = bandInLocationDialog;
    }

    @Override
    public final void onClick(View view) {
        BandInLocationDialog.handleNameClick(this.bandInLocationDialog, view);
    }
}

/*
 * Forwards a click to the static BandInLocationDialog.handleOffClick with the dialog captured at
 * construction and the clicked view. The dialog reference is final, so each listener serves one
 * dialog.
 */
package cz.lorrolin.kotlin.presentation.settings.dialog;

import android.view.View;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final BandInLocationDialog bandInLocationDialog;

    public DialogConfirmClickListener(BandInLocationDialog bandInLocationDialog) {
        this.bandInLocationDialog = bandInLocationDialog;
    }

    @Override
    public final void onClick(View view) {
        BandInLocationDialog.handleOffClick(this.bandInLocationDialog, view);
    }
}

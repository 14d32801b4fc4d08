/*
 * Forwards a dialog button press to the static PrimarySimDialog.onPositiveButton with the dialog
 * captured at construction.
 */
package cz.lorrolin.kotlin.presentation.settings.dialog;

import android.content.DialogInterface;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final PrimarySimDialog primarySimDialog;

    public ConfirmDialogClickListener(PrimarySimDialog primarySimDialog) {
        this.primarySimDialog = primarySimDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PrimarySimDialog.onPositiveButton(this.primarySimDialog, dialogInterface, i);
    }
}

/*
 * Relays the dialog's show event to the static BottomSheetDialog.onDialogShown, handing over both
 * the sheet stored at construction and the interface that was shown.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    public DialogShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog.onDialogShown(dialog, dialogInterface);
    }
}

package cz.lorrolin.netmonster.dialog;

import android.content.DialogInterface;

/**
 * The OK button listener of PrimarySimDialog: it saves the selected SIM.
 */
final class SaveSelectionListener implements DialogInterface.OnClickListener {
    private final PrimarySimDialog dialog;

    SaveSelectionListener(PrimarySimDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.saveSelection();
    }
}

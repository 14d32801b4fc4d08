/*
 * Receives the result of a cell share upload for ShareDialog. Success is passed on to the dialog's
 * onSuccess. Failure is handled here: the progress bar is swapped back for the form content, the
 * alert dialog's two buttons are restored and an error toast is shown.
 */
package cz.lorrolin.netmonster.dialog;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.model.Cell;
import lib.core.client.CellShareClient;

/**
 * ShareDialog's upload listener: on success the dialog closes itself; on failure its form and
 * buttons come back so the user can send again.
 */
final class ShareRequestListener implements CellShareClient.ShareListener {
    private final ShareDialog dialog;
    private final AlertDialog alertDialog;

    ShareRequestListener(ShareDialog dialog, Cell cell, ArrayList<Cell> cells, AlertDialog alertDialog) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onShareSuccess() {
        dialog.onSuccess();
    }

    @Override
    public void onShareFailure(@NonNull Throwable error) {
        // A null progress bar ends the handler before any view or toast is touched; mContent and
        // the buttons are used without a null check after it.
        if (dialog.mProgressBar == null) return;
        dialog.mProgressBar.setVisibility(View.GONE);
        dialog.mContent.setVisibility(View.VISIBLE);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
        Toast.makeText(alertDialog.getContext(), R.string.share_error, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Routes each click to the static LogDialog.onNegativeClick with the dialog given at construction
 * and the clicked view. It holds no other state.
 */
package cz.lorrolin.kotlin.presentation.log.dialog;

import android.view.View;

public final class LogDialogNegativeListener implements View.OnClickListener {

    public final LogDialog logDialog;

    public LogDialogNegativeListener(LogDialog logDialog) {
        this.logDialog = logDialog;
    }

    @Override
    public final void onClick(View view) {
        LogDialog.onNegativeClick(logDialog, view);
    }
}

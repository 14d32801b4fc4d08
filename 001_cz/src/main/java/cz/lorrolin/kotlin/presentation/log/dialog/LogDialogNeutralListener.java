/*
 * Routes each click to the static LogDialog.onNeutralClick with the dialog given at construction
 * and the clicked view. It holds no other state.
 */
package cz.lorrolin.kotlin.presentation.log.dialog;

import android.view.View;

public final class LogDialogNeutralListener implements View.OnClickListener {

    public final LogDialog logDialog;

    public LogDialogNeutralListener(LogDialog logDialog) {
        this.logDialog = logDialog;
    }

    @Override
    public final void onClick(View view) {
        LogDialog.onNeutralClick(logDialog, view);
    }
}

/*
 * Forwards clicks to ImportHandler.onResetClick, passing the handler captured at construction and
 * the clicked view.
 */
package cz.lorrolin.kotlin.presentation.database.importing;

import android.view.View;

public final class ImportResetClickListener implements View.OnClickListener {
    public final ImportHandler handler;

    public ImportResetClickListener(ImportHandler importHandler) {
        this.handler = importHandler;
    }

    @Override
    public final void onClick(View view) {
        ImportHandler.onResetClick(this.handler, view);
    }
}

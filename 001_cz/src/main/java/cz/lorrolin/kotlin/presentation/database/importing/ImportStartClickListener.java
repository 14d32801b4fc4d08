/*
 * Forwards clicks to ImportController.handleStartClick with the controller and the ImportBinding
 * captured at construction. The static handler receives the binding only as this parameter.
 */
package cz.lorrolin.kotlin.presentation.database.importing;

import app.binding.ImportBinding;

import android.view.View;

public final class ImportStartClickListener implements View.OnClickListener {
    public final ImportController controller;
    public final ImportBinding binding;

    public ImportStartClickListener(ImportController importController, ImportBinding importBinding) {
        this.controller = importController;
        this.binding = importBinding;
    }

    @Override
    public final void onClick(View view) {
        ImportController.handleStartClick(this.controller, this.binding, view);
    }
}

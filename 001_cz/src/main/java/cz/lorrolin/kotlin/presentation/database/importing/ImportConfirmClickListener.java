/*
 * Forwards clicks to ImportHandler.onConfirmClick with the handler and the ActionChoiceBinding
 * captured at construction. Cancel and retry pass only the binding.
 */
package cz.lorrolin.kotlin.presentation.database.importing;

import app.binding.ActionChoiceBinding;

import android.view.View;

public final class ImportConfirmClickListener implements View.OnClickListener {
    public final ImportHandler handler;
    public final ActionChoiceBinding binding;

    public ImportConfirmClickListener(ImportHandler importHandler, ActionChoiceBinding binding) {
        this.handler = importHandler;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ImportHandler.onConfirmClick(this.handler, this.binding, view);
    }
}

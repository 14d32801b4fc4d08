/*
 * Forwards clicks to ImportHandler.onCancelClick with the captured ActionChoiceBinding and the
 * view. No handler instance is involved, unlike the confirm path.
 */
package cz.lorrolin.kotlin.presentation.database.importing;

import app.binding.ActionChoiceBinding;

import android.view.View;

public final class ImportCancelClickListener implements View.OnClickListener {
    public final ActionChoiceBinding binding;

    public ImportCancelClickListener(ActionChoiceBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ImportHandler.onCancelClick(this.binding, view);
    }
}

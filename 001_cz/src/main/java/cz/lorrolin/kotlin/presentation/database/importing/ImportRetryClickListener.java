/*
 * Forwards clicks to ImportHandler.onRetryClick with the captured ActionChoiceBinding and the
 * view. Like cancel, it needs no handler instance.
 */
package cz.lorrolin.kotlin.presentation.database.importing;

import app.binding.ActionChoiceBinding;

import android.view.View;

public final class ImportRetryClickListener implements View.OnClickListener {
    public final ActionChoiceBinding binding;

    public ImportRetryClickListener(ActionChoiceBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ImportHandler.onRetryClick(this.binding, view);
    }
}

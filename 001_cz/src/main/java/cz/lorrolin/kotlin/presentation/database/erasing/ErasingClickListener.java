/*
 * Forwards clicks to ErasingController.handleClick, passing both the controller and the
 * EraseBinding captured at construction. The static handler receives the binding only through this
 * listener.
 */
package cz.lorrolin.kotlin.presentation.database.erasing;

import app.binding.EraseBinding;

import android.view.View;

public final class ErasingClickListener implements View.OnClickListener {
    public final ErasingController controller;
    public final EraseBinding binding;

    public ErasingClickListener(ErasingController controller, EraseBinding binding) {
        this.controller = controller;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ErasingController.handleClick(this.controller, this.binding, view);
    }
}

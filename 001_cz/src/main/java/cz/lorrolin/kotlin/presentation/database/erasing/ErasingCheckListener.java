/*
 * Forwards a compound button's checked changes to ErasingController.handleCheck, with the
 * controller captured at construction, the button and its new state.
 */
package cz.lorrolin.kotlin.presentation.database.erasing;

import android.widget.CompoundButton;

public final class ErasingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ErasingController controller;

    public ErasingCheckListener(ErasingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        ErasingController.handleCheck(this.controller, view, checked);
    }
}

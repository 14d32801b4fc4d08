/*
 * Forwards radio group selection changes to ErasingController.handleRadio with the captured
 * controller, the group and the checked id. Android reports -1 as that id when the group's
 * selection is cleared.
 */
package cz.lorrolin.kotlin.presentation.database.erasing;

import android.widget.RadioGroup;

public final class ErasingRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final ErasingController controller;

    public ErasingRadioGroupListener(ErasingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        ErasingController.handleRadio(this.controller, group, checkedId);
    }
}

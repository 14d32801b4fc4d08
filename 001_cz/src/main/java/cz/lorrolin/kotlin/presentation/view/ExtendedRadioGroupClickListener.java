/*
 * Selects one button within its group on click by passing the button's view id to the group's
 * updateChecked.
 */
package cz.lorrolin.kotlin.presentation.view;

import android.view.View;

public final class ExtendedRadioGroupClickListener implements View.OnClickListener {
    public final ExtendedRadioButtonGroup group;
    public final ExtendedRadioButton button;

    public ExtendedRadioGroupClickListener(ExtendedRadioButtonGroup extendedRadioButtonGroup, ExtendedRadioButton extendedRadioButton) {
        this.group = extendedRadioButtonGroup;
        this.button = extendedRadioButton;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The id is read at click time rather than at construction, so an id assigned after the
        // listener was created is the one used.
        this.group.updateChecked(this.button.getId());
    }
}

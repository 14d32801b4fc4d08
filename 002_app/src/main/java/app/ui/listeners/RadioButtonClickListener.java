/*
 * Click listener that ties one radio button to its group: each click hands the group, the button
 * and the clicked view to the static ExtendedRadioButtonGroup.handleClick. Each instance holds a
 * single button, so a group needs one listener per button.
 */
package app.ui.listeners;

import android.view.View;

import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton;
import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButtonGroup;

public final class RadioButtonClickListener implements View.OnClickListener {

    public final ExtendedRadioButtonGroup radioGroup;
    public final ExtendedRadioButton radioButton;

    public RadioButtonClickListener(ExtendedRadioButtonGroup radioGroup, ExtendedRadioButton radioButton) {
        this.radioGroup = radioGroup;
        this.radioButton = radioButton;
    }

    @Override
    public void onClick(View view) {
        ExtendedRadioButtonGroup.handleClick(radioGroup, radioButton, view);
    }
}

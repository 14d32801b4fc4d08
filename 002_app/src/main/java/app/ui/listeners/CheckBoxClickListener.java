/*
 * Click listener bound to one ExtendedCheckBox: each click goes, with the clicked view, to the
 * static ExtendedCheckBox.handleClick along with that box.
 */
package app.ui.listeners;

import android.view.View;

import cz.lorrolin.kotlin.presentation.view.ExtendedCheckBox;

public final class CheckBoxClickListener implements View.OnClickListener {

    public final ExtendedCheckBox checkBox;

    public CheckBoxClickListener(ExtendedCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        ExtendedCheckBox.handleClick(checkBox, view);
    }

}

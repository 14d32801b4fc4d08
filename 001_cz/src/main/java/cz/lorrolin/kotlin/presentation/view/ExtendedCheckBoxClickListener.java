/*
 * Forwards each click to ExtendedCheckBox's static handleClick, passing the check box captured at
 * construction and the clicked view.
 */
package cz.lorrolin.kotlin.presentation.view;

import android.view.View;

public final class ExtendedCheckBoxClickListener implements View.OnClickListener {
    public final ExtendedCheckBox checkBox;

    public ExtendedCheckBoxClickListener(ExtendedCheckBox extendedCheckBox) {
        this.checkBox = extendedCheckBox;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExtendedCheckBox.handleClick(this.checkBox, view);
    }
}

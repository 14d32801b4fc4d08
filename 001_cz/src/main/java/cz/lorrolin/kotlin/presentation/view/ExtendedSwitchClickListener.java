/*
 * Forwards each click to ExtendedSwitch's static handleClick, passing the switch captured at
 * construction and the clicked view.
 */
package cz.lorrolin.kotlin.presentation.view;

import android.view.View;

public final class ExtendedSwitchClickListener implements View.OnClickListener {
    public final ExtendedSwitch extendedSwitch;

    public ExtendedSwitchClickListener(ExtendedSwitch extendedSwitch) {
        this.extendedSwitch = extendedSwitch;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExtendedSwitch.handleClick(this.extendedSwitch, view);
    }
}

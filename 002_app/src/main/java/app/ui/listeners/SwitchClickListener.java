/*
 * Click listener bound to one ExtendedSwitch: each click goes, with the clicked view, to the
 * static ExtendedSwitch.handleClick along with that switch.
 */
package app.ui.listeners;

import android.view.View;

import cz.lorrolin.kotlin.presentation.view.ExtendedSwitch;

public final class SwitchClickListener implements View.OnClickListener {

    public final ExtendedSwitch toggleSwitch;

    public SwitchClickListener(ExtendedSwitch toggleSwitch) {
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    public void onClick(View view) {
        ExtendedSwitch.handleClick(toggleSwitch, view);
    }

}

package cz.lorrolin.kotlin.presentation.share;

import android.widget.CompoundButton;

import cz.lorrolin.netmonster.utils.AppPreferences;

/**
 * Holds no state, so one instance can serve any button; it saves the sharing choice, as
 * ShareConfirmFragment's sendHints switch does.
 */
public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppPreferences.setMantaSharingEnabled(isChecked);
    }
}

package cz.lorrolin.kotlin.presentation.share;

import android.widget.CompoundButton;

/**
 * Holds no state, so one instance can serve any button; the handler gets only the button.
 */
public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ShareConfirmFragment.handleCheckedChange(compoundButton, isChecked);
    }
}

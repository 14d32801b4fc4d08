/*
 * Checked-change listener that passes the switch and its new state to onBlackModeChanged of the
 * ThemeDialogFragment given at construction.
 */
package app.theme;

import android.widget.CompoundButton;

public final class BlackModeListener implements CompoundButton.OnCheckedChangeListener {

    public final ThemeDialogFragment owner;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.onBlackModeChanged(buttonView, isChecked);
    }

    public BlackModeListener(ThemeDialogFragment owner) {
        this.owner = owner;
    }
}

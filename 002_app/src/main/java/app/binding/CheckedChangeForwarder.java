/*
 * Writes each checked-state change of a compound button straight into the app preference for Manta
 * sharing, passing the new checked value unchanged.
 */
package app.binding;

import android.widget.CompoundButton;

import app.ui.settings.AppPreferences;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    public CheckedChangeForwarder() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppPreferences.setMantaSharingEnabled(isChecked);
    }

    public CheckedChangeForwarder(int i) {
    }
}

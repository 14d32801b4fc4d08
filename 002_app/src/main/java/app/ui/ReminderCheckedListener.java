/*
 * Adapts a CompoundButton checked-change callback to DownloadEditSwitchHolder by calling its
 * onCheckedChange instance method with the button and its new checked flag.
 */
package app.ui;

import android.widget.CompoundButton;

public final class ReminderCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DownloadEditSwitchHolder host;

    public ReminderCheckedListener(DownloadEditSwitchHolder host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.host.onCheckedChange(compoundButton, z);
    }
}

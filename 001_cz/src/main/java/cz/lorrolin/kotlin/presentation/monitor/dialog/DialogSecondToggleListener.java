/*
 * Relays each checked-state change to the static MonitorDialog.onSecondToggleChanged; with no
 * fields, one instance can serve any number of buttons.
 */
package cz.lorrolin.kotlin.presentation.monitor.dialog;

import android.widget.CompoundButton;

public final class DialogSecondToggleListener implements CompoundButton.OnCheckedChangeListener {
   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      MonitorDialog.onSecondToggleChanged(button, isChecked);
   }
}

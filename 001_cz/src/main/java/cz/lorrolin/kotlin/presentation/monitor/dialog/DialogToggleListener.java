/*
 * Relays each checked-state change to the static MonitorDialog.onToggleChanged; with no fields,
 * one instance can serve any number of buttons.
 */
package cz.lorrolin.kotlin.presentation.monitor.dialog;

import android.widget.CompoundButton;

public final class DialogToggleListener implements CompoundButton.OnCheckedChangeListener {
   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      MonitorDialog.onToggleChanged(button, isChecked);
   }
}

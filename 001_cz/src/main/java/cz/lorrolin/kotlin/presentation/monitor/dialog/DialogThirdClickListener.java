/*
 * Routes each click to the static MonitorDialogHelper.onThirdClick, not to MonitorDialog, passing
 * the stored helper and the clicked view.
 */
package cz.lorrolin.kotlin.presentation.monitor.dialog;

import android.view.View;

public final class DialogThirdClickListener implements View.OnClickListener {
   public final MonitorDialogHelper receiver;

   public DialogThirdClickListener(MonitorDialogHelper receiver) {
      this.receiver = receiver;
   }

   @Override
   public final void onClick(View view) {
      MonitorDialogHelper.onThirdClick(receiver, view);
   }
}

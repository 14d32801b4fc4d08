/*
 * Routes each click to the static MonitorDialog.onSecondClick, passing the dialog stored at
 * construction and the clicked view.
 */
package cz.lorrolin.kotlin.presentation.monitor.dialog;

import android.view.View;

public final class DialogSecondClickListener implements View.OnClickListener {
   public final MonitorDialog receiver;

   public DialogSecondClickListener(MonitorDialog receiver) {
      this.receiver = receiver;
   }

   @Override
   public final void onClick(View view) {
      MonitorDialog.onSecondClick(receiver, view);
   }
}

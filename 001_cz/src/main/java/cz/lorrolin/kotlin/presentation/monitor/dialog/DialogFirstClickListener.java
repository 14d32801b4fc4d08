/*
 * Routes each click to the static MonitorDialog.onFirstClick, passing the dialog stored at
 * construction and the clicked view.
 */
package cz.lorrolin.kotlin.presentation.monitor.dialog;

import android.view.View;

public final class DialogFirstClickListener implements View.OnClickListener {
   public final MonitorDialog receiver;

   public DialogFirstClickListener(MonitorDialog receiver) {
      this.receiver = receiver;
   }

   @Override
   public final void onClick(View view) {
      MonitorDialog.onFirstClick(receiver, view);
   }
}

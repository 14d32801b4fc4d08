/*
 * Sends each click to MonitorFragment.Companion.onCancelClick together with the fragment captured
 * at construction, keeping the handling logic in the fragment.
 */
package cz.lorrolin.kotlin.presentation.monitor;

import android.view.View;

public final class MonitorCancelClickListener implements View.OnClickListener {
   public final MonitorFragment receiver;

   public MonitorCancelClickListener(MonitorFragment receiver) {
      this.receiver = receiver;
   }

   @Override
   public final void onClick(View view) {
      MonitorFragment.Companion.onCancelClick(receiver, view);
   }
}

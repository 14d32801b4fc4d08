/*
 * Sends each click to MonitorFragment.Companion.onPrimaryClick together with the fragment captured
 * at construction, keeping the handling logic in the fragment.
 */
package cz.lorrolin.kotlin.presentation.monitor;

import android.view.View;

public final class MonitorPrimaryClickListener implements View.OnClickListener {
   public final MonitorFragment receiver;

   public MonitorPrimaryClickListener(MonitorFragment receiver) {
      this.receiver = receiver;
   }

   @Override
   public final void onClick(View view) {
      MonitorFragment.Companion.onPrimaryClick(receiver, view);
   }
}

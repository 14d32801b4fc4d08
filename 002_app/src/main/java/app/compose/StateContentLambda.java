/*
 * Captures a LogUiFiltersState and an Action. When invoked with an i_2 item scope, a Composer and
 * flags, it passes the state, then the action, then those three to
 * LogFilterRowNewKt.LogFilterButtonItem.
 */
package app.compose;

import androidx.compose.foundation.lazy.i_2;
import app.log.vm.LogUiFiltersState;
import mu.Action;
import mu.TriConsumer;
import runtime.Composer;

public final class StateContentLambda implements TriConsumer {
   public final LogUiFiltersState state;
   public final Action action;

   public StateContentLambda(LogUiFiltersState state, Action action) {
      this.state = state;
      this.action = action;
   }

   @Override
   public final Object invoke(Object itemScope, Object composer, Object flags) {
      return LogFilterRowNewKt.LogFilterButtonItem(this.state, this.action, (i_2)itemScope, (Composer)composer, (Integer)flags);
   }
}

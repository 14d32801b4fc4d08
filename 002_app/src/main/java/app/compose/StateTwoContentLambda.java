/*
 * Captures a LogUiFiltersState and two Actions. When invoked with a b1_2 list scope, it calls
 * LogFilterRowNewKt.LazyRowContent with the state, the first action, the second action and that
 * scope, and returns the result; no Composer is passed.
 */
package app.compose;

import androidx.compose.foundation.lazy.b1_2;
import app.log.vm.LogUiFiltersState;
import mu.Action;
import mu.Function1;

public final class StateTwoContentLambda implements Function1 {
   public final LogUiFiltersState state;
   public final Action firstAction;
   public final Action secondAction;

   public StateTwoContentLambda(LogUiFiltersState state, Action firstAction, Action secondAction) {
      this.state = state;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
   }

   @Override
   public final Object invoke(Object listScope) {
      return LogFilterRowNewKt.LazyRowContent(this.state, this.firstAction, this.secondAction, (b1_2)listScope);
   }
}

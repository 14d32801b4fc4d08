/*
 * Captures every argument of LogFilterRowNewKt.LogFilterRowNewUpdate except the Composer and
 * flags, and supplies those two on each invoke. The three Action callbacks are passed in first,
 * second, third order, so swapping them at construction swaps the slots they fill. The two ints
 * follow the callbacks.
 */
package app.compose;

import androidx.compose.ui.d0_2;
import app.log.vm.LogUiFiltersState;
import mu.Action;
import mu.Function2;
import runtime.Composer;

public final class StateModifierContentLambda implements Function2 {
   public final LogUiFiltersState state;
   public final d0_2 modifier;
   public final Action firstAction;
   public final Action secondAction;
   public final Action thirdAction;
   public final int changed;
   public final int defaults;

   public StateModifierContentLambda(LogUiFiltersState state, d0_2 modifier, Action firstAction, Action secondAction, Action thirdAction, int changed, int defaults) {
      this.state = state;
      this.modifier = modifier;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.thirdAction = thirdAction;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      return LogFilterRowNewKt.LogFilterRowNewUpdate(this.state, this.modifier, this.firstAction, this.secondAction, this.thirdAction, this.changed, this.defaults, (Composer)composer, (Integer)flags);
   }
}

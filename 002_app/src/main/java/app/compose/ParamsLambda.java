/*
 * Captures every argument of CellInfoComposables.cellListItem except the Composer and flags, which
 * arrive on invoke. Each call replays the same final values, so a changed cell or callback needs a
 * new instance. The five Function1 callbacks are passed in the order first to fifth.
 */
package app.compose;

import androidx.compose.ui.d0_2;
import cell.CellInfoBase;
import mu.Function1;
import mu.Function2;
import runtime.Composer;

public final class ParamsLambda implements Function2 {
   public final CellInfoBase cell;
   /**
    * Passed as the second argument, right after the cell and before the Position.
    */
   public final boolean flag;
   public final Position position;
   public final d0_2 modifier;
   public final Function1 firstAction;
   public final Function1 secondAction;
   public final Function1 thirdAction;
   public final Function1 fourthAction;
   public final Function1 fifthAction;
   /**
    * changed and defaults follow the fifth callback in the call that is passed on.
    */
   public final int changed;
   public final int defaults;

   public ParamsLambda(CellInfoBase cell, boolean flag, Position position, d0_2 modifier, Function1 firstAction, Function1 secondAction, Function1 thirdAction, Function1 fourthAction, Function1 fifthAction, int changed, int defaults) {
      this.cell = cell;
      this.flag = flag;
      this.position = position;
      this.modifier = modifier;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.thirdAction = thirdAction;
      this.fourthAction = fourthAction;
      this.fifthAction = fifthAction;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      return CellInfoComposables.cellListItem(this.cell, this.flag, this.position, this.modifier, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.changed, this.defaults, (Composer)composer, (Integer)flags);
   }
}

/*
 * Captures every argument of CellInfoComposables.cellDetailsPanel except the Composer and flags,
 * and supplies those two on each invoke. The four Function1 callbacks are passed in the order
 * first to fourth. Reordering the constructor parameters therefore changes which callback the
 * panel receives for each slot.
 */
package app.compose;

import androidx.compose.ui.d0_2;
import cell.CellInfoBase;
import mu.Function1;
import mu.Function2;
import runtime.Composer;

public final class DensityConstraintsModifierLambda implements Function2 {
   public final CellInfoBase cell;
   public final Position position;
   public final d0_2 modifier;
   public final Function1 firstAction;
   public final Function1 secondAction;
   public final Function1 thirdAction;
   public final Function1 fourthAction;
   /**
    * changed and defaults go after the fourth callback and before the call-time Composer and flags
    * in the argument list that is passed on.
    */
   public final int changed;
   public final int defaults;

   public DensityConstraintsModifierLambda(CellInfoBase cell, Position position, d0_2 modifier, Function1 firstAction, Function1 secondAction, Function1 thirdAction, Function1 fourthAction, int changed, int defaults) {
      this.cell = cell;
      this.position = position;
      this.modifier = modifier;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.thirdAction = thirdAction;
      this.fourthAction = fourthAction;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      return CellInfoComposables.cellDetailsPanel(this.cell, this.position, this.modifier, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.changed, this.defaults, (Composer)composer, (Integer)flags);
   }
}

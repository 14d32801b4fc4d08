/*
 * Captures a cell, a Position, a d0_2 modifier and two ints. On each invoke it passes them,
 * followed by the Composer and Integer flags given at call time, to CellInfoComposables.cellCard.
 * The captured fields are final, so every call renders with the same arguments, and new values
 * need a new instance.
 */
package app.compose;

import androidx.compose.ui.d0_2;
import cell.CellInfoBase;
import mu.Function2;
import runtime.Composer;

public final class DensityConstraintsIntLambda implements Function2 {
   public final CellInfoBase cell;
   public final Position position;
   public final d0_2 modifier;
   public final int changed;
   public final int defaults;

   public DensityConstraintsIntLambda(CellInfoBase cell, Position position, d0_2 modifier, int changed, int defaults) {
      this.cell = cell;
      this.position = position;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      return CellInfoComposables.cellCard(this.cell, this.position, this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
   }
}

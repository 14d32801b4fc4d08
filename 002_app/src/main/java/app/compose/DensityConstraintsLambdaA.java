/*
 * Binds a cell and a Position. A call with a u4_2 scope, a Composer and flag bits reaches
 * CellInfoComposables.cellHeaderContent, with the captured pair placed before those three
 * arguments.
 */
package app.compose;

import androidx.compose.foundation.layout.u4_2;
import cell.CellInfoBase;
import mu.TriConsumer;
import runtime.Composer;

public final class DensityConstraintsLambdaA implements TriConsumer {
   public final CellInfoBase cell;
   public final Position position;

   public DensityConstraintsLambdaA(CellInfoBase cell, Position position) {
      this.cell = cell;
      this.position = position;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object flags) {
      return CellInfoComposables.cellHeaderContent(this.cell, this.position, (u4_2)scope, (Composer)composer, (Integer)flags);
   }
}

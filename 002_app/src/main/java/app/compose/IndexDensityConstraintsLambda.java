/*
 * Captures an index, a cell and a Position. Each invoke passes them in that order, followed by the
 * Composer and Integer flags given at call time, to CellInfoComposables.cellIndexedItem and
 * returns its result.
 */
package app.compose;

import cell.CellInfoBase;
import mu.Function2;
import runtime.Composer;

public final class IndexDensityConstraintsLambda implements Function2 {
   public final int index;
   public final CellInfoBase cell;
   public final Position position;

   public IndexDensityConstraintsLambda(int index, CellInfoBase cell, Position position) {
      this.index = index;
      this.cell = cell;
      this.position = position;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      return CellInfoComposables.cellIndexedItem(this.index, this.cell, this.position, (Composer)composer, (Integer)flags);
   }
}

/*
 * Captures a label, a cell and a Position. Each invoke passes them in that order, followed by the
 * Composer and Integer flags given at call time, to CellInfoComposables.labeledCellItem.
 */
package app.compose;

import cell.CellInfoBase;
import mu.Function2;
import runtime.Composer;

public final class StringDensityConstraintsLambda implements Function2 {
   public final String label;
   public final CellInfoBase cell;
   public final Position position;

   public StringDensityConstraintsLambda(String label, CellInfoBase cell, Position position) {
      this.label = label;
      this.cell = cell;
      this.position = position;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      return CellInfoComposables.labeledCellItem(this.label, this.cell, this.position, (Composer)composer, (Integer)flags);
   }
}

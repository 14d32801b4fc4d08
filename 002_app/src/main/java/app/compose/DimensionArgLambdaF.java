/*
 * Stateless function that casts its argument to SavedCell and returns the result of
 * CellInfoComposables.savedCellSummary for it.
 */
package app.compose;

import cell.SavedCell;
import mu.Function1;

public final class DimensionArgLambdaF implements Function1 {
   public DimensionArgLambdaF() {
   }

   @Override
   public final Object invoke(Object cell) {
      return CellInfoComposables.savedCellSummary((SavedCell)cell);
   }
}

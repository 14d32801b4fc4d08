/*
 * Stateless function that casts its argument to SavedCell and returns the result of
 * CellInfoComposables.savedCellDetail for it.
 */
package app.compose;

import cell.SavedCell;
import mu.Function1;

public final class DimensionArgLambdaE implements Function1 {
   public DimensionArgLambdaE() {
   }

   @Override
   public final Object invoke(Object cell) {
      return CellInfoComposables.savedCellDetail((SavedCell)cell);
   }
}

/*
 * Stateless function that casts its argument to SavedCell and returns the result of
 * CellInfoComposables.savedCellTitle for it.
 */
package app.compose;

import cell.SavedCell;
import mu.Function1;

public final class DimensionArgLambdaA implements Function1 {
   public DimensionArgLambdaA() {
   }

   @Override
   public final Object invoke(Object cell) {
      return CellInfoComposables.savedCellTitle((SavedCell)cell);
   }
}

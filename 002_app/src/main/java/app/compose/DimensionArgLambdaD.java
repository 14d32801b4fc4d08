/*
 * Stateless function that casts its argument to SavedCell and returns the result of
 * CellInfoComposables.savedCellSubtitle for it.
 */
package app.compose;

import cell.SavedCell;
import mu.Function1;

public final class DimensionArgLambdaD implements Function1 {
   public DimensionArgLambdaD() {
   }

   @Override
   public final Object invoke(Object cell) {
      return CellInfoComposables.savedCellSubtitle((SavedCell)cell);
   }
}

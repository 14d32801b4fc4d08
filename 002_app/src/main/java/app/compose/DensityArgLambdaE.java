/*
 * Stateless function that casts its argument to CellInfoBase and returns the result of
 * CellInfoComposables.cellValueText for it.
 */
package app.compose;

import cell.CellInfoBase;
import mu.Function1;

public final class DensityArgLambdaE implements Function1 {
   public DensityArgLambdaE() {
   }

   @Override
   public final Object invoke(Object cell) {
      return CellInfoComposables.cellValueText((CellInfoBase)cell);
   }
}

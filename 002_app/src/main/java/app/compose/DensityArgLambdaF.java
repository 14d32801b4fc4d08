/*
 * Stateless function that casts its argument to CellInfoBase and returns the result of
 * CellInfoComposables.cellExtraText for it.
 */
package app.compose;

import cell.CellInfoBase;
import mu.Function1;

public final class DensityArgLambdaF implements Function1 {
   public DensityArgLambdaF() {
   }

   @Override
   public final Object invoke(Object cell) {
      return CellInfoComposables.cellExtraText((CellInfoBase)cell);
   }
}

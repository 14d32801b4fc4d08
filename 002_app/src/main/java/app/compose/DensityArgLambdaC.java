/*
 * Stateless function that casts its argument to CellInfoBase and returns the result of
 * CellInfoComposables.cellTypeText for it.
 */
package app.compose;

import cell.CellInfoBase;
import mu.Function1;

public final class DensityArgLambdaC implements Function1 {
   public DensityArgLambdaC() {
   }

   @Override
   public final Object invoke(Object cell) {
      return CellInfoComposables.cellTypeText((CellInfoBase)cell);
   }
}

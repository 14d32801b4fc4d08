/*
 * Stateless function that casts its argument to CellInfoBase and returns
 * CellInfoComposables.cellLabel for it.
 */
package app.compose;

import cell.CellInfoBase;
import mu.Function1;

public final class DensityArgLambdaA implements Function1 {
   public DensityArgLambdaA() {
   }

   @Override
   public final Object invoke(Object cell) {
      return CellInfoComposables.cellLabel((CellInfoBase)cell);
   }
}

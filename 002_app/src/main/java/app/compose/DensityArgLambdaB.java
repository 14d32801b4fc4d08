/*
 * Stateless function that casts its argument to CellInfoBase and returns
 * CellInfoComposables.cellIdText for it.
 */
package app.compose;

import cell.CellInfoBase;
import mu.Function1;

public final class DensityArgLambdaB implements Function1 {
   public DensityArgLambdaB() {
   }

   @Override
   public final Object invoke(Object cell) {
      return CellInfoComposables.cellIdText((CellInfoBase)cell);
   }
}

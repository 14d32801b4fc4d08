/*
 * No-argument action that pairs a Function1 callback with one cell. Each time it runs, it hands
 * both to CellInfoComposables.forwardCell and returns the result.
 */
package app.compose;

import cell.CellInfoBase;
import mu.Action;
import mu.Function1;

public final class MeasureDensityLambdaA implements Action {
   public final Function1 callback;
   public final CellInfoBase cell;

   public MeasureDensityLambdaA(Function1 callback, CellInfoBase cell) {
      this.callback = callback;
      this.cell = cell;
   }

   @Override
   public final Object invoke() {
      return CellInfoComposables.forwardCell(this.callback, this.cell);
   }
}

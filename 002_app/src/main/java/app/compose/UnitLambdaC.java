/*
 * No-argument action that only returns UnitValue.INSTANCE each time.
 */
package app.compose;

import mu.Action;
import stdlib.UnitValue;

public final class UnitLambdaC implements Action {
   public UnitLambdaC() {
   }

   @Override
   public final Object invoke() {
      return UnitValue.INSTANCE;
   }
}

/*
 * No-argument action with no effect that returns UnitValue.INSTANCE.
 */
package app.compose;

import mu.Action;
import stdlib.UnitValue;

public final class UnitLambdaB implements Action {
   public UnitLambdaB() {
   }

   @Override
   public final Object invoke() {
      return UnitValue.INSTANCE;
   }
}

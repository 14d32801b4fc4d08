/*
 * No-argument action that does nothing and returns UnitValue.INSTANCE.
 */
package app.compose;

import mu.Action;
import stdlib.UnitValue;

public final class UnitLambdaA implements Action {
   public UnitLambdaA() {
   }

   @Override
   public final Object invoke() {
      return UnitValue.INSTANCE;
   }
}

/*
 * Stateless function that casts the Composer and flags and calls
 * LogFilterRowComposables.LogFilterRow with them.
 */
package app.compose;

import mu.Function2;
import runtime.Composer;

public final class PairLambdaA implements Function2 {
   public PairLambdaA() {
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      return LogFilterRowComposables.LogFilterRow((Composer)composer, (Integer)flags);
   }
}

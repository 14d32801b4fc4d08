/*
 * Stateless function that casts the Composer and flags and calls LogItemComposables.LogItem with
 * them.
 */
package app.compose;

import mu.Function2;
import runtime.Composer;

public final class PairLambdaB implements Function2 {
   public PairLambdaB() {
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      return LogItemComposables.LogItem((Composer)composer, (Integer)flags);
   }
}

/*
 * Keeps one long and, given a String, a Composer and flags, calls LocationWithBandKt.bandBox with
 * the long placed before the string.
 */
package app.compose;

import mu.TriConsumer;
import runtime.Composer;

public final class LongThreeArgLambda implements TriConsumer {
   public final long value;

   public LongThreeArgLambda(long value) {
      this.value = value;
   }

   @Override
   public final Object invoke(Object text, Object composer, Object flags) {
      return LocationWithBandKt.bandBox(this.value, (String)text, (Composer)composer, (Integer)flags);
   }
}

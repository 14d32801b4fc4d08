/*
 * Remembers one int index and, when invoked with a Composer and flags, calls
 * LogFilterRowNewKt.FilterChipIcon with that index placed first.
 */
package app.compose;

import mu.Function2;
import runtime.Composer;

public final class IndexArgLambda implements Function2 {
   public final int index;

   public IndexArgLambda(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      return LogFilterRowNewKt.FilterChipIcon(this.index, (Composer)composer, (Integer)flags);
   }
}

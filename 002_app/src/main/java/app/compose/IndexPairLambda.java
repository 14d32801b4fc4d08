/*
 * Holds one int and passes it to LogFilterRowNewKt.PreviewFilterChipsUpdate, ahead of the Composer
 * and flags received at call time.
 */
package app.compose;

import mu.Function2;
import runtime.Composer;

public final class IndexPairLambda implements Function2 {
   public final int changed;

   public IndexPairLambda(int changed) {
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      return LogFilterRowNewKt.PreviewFilterChipsUpdate(this.changed, (Composer)composer, (Integer)flags);
   }
}

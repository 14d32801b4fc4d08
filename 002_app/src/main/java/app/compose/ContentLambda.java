/*
 * Holds one Action and, when invoked with an item scope, a Composer and flag bits, passes all four
 * to LogFilterRowNewKt.ShareFilterItem after casting each argument.
 */
package app.compose;

import androidx.compose.foundation.lazy.i_2;
import mu.Action;
import mu.TriConsumer;
import runtime.Composer;

public final class ContentLambda implements TriConsumer {
   public final Action action;

   public ContentLambda(Action action) {
      this.action = action;
   }

   @Override
   public final Object invoke(Object itemScope, Object composer, Object flags) {
      return LogFilterRowNewKt.ShareFilterItem(this.action, (i_2)itemScope, (Composer)composer, (Integer)flags);
   }
}

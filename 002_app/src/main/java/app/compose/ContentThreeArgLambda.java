/*
 * Captures an Action and, when invoked with a k_2 scope, a Boolean, a Composer and flag bits,
 * passes the Action first and then those four to LogFilterRowNewKt.LogFilterRowAnimatedContent; a
 * wrongly typed argument fails with ClassCastException.
 */
package app.compose;

import androidx.compose.animation.k_2;
import mu.Action;
import functions.QuadConsumer;
import runtime.Composer;

public final class ContentThreeArgLambda implements QuadConsumer {
   public final Action action;

   public ContentThreeArgLambda(Action action) {
      this.action = action;
   }

   @Override
   public final Object invoke(Object scope, Object visible, Object composer, Object flags) {
      return LogFilterRowNewKt.LogFilterRowAnimatedContent(this.action, (k_2)scope, (Boolean)visible, (Composer)composer, (Integer)flags);
   }
}

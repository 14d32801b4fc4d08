/*
 * Stateless four-argument function that casts the scope, text, composer and flags and passes them
 * in that order to LogFilterRowComposables.LogFilterAnimatedContent.
 */
package app.compose;

import androidx.compose.animation.k_2;
import functions.QuadConsumer;
import runtime.Composer;

public final class FourArgLambda implements QuadConsumer {
   public FourArgLambda() {
   }

   @Override
   public final Object invoke(Object scope, Object text, Object composer, Object flags) {
      return LogFilterRowComposables.LogFilterAnimatedContent((k_2)scope, (String)text, (Composer)composer, (Integer)flags);
   }
}

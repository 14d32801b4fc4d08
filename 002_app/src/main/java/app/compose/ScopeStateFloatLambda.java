/*
 * Captures a LaunchScope and an AnimatedFloat. Each Float passed to invoke is handed, together
 * with both of them, to CellInfoComposables.animateToValue, whose result is returned.
 */
package app.compose;

import coroutines.LaunchScope;
import mu.Function1;
import motion.AnimatedFloat;

public final class ScopeStateFloatLambda implements Function1 {
   public final LaunchScope scope;
   public final AnimatedFloat animated;

   public ScopeStateFloatLambda(LaunchScope scope, AnimatedFloat animated) {
      this.scope = scope;
      this.animated = animated;
   }

   @Override
   public final Object invoke(Object value) {
      return CellInfoComposables.animateToValue(this.scope, this.animated, (Float)value);
   }
}

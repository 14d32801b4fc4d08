/*
 * Holds an AnimatedFloat and, for each NodeEvent it receives, calls
 * CellInfoComposables.applyAnimatedValue with that holder and the event.
 */
package app.compose;

import mu.Function1;
import motion.AnimatedFloat;
import uinode.NodeEvent;

public final class StateArgLambda implements Function1 {
   public final AnimatedFloat animated;

   public StateArgLambda(AnimatedFloat animated) {
      this.animated = animated;
   }

   @Override
   public final Object invoke(Object event) {
      return CellInfoComposables.applyAnimatedValue(this.animated, (NodeEvent)event);
   }
}

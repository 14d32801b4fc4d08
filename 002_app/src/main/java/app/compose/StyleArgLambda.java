/*
 * Holds a StateHolder and, for each NodeCoordinates it receives, calls
 * CellInfoComposables.updateLayoutState with that holder and the coordinates.
 */
package app.compose;

import mu.Function1;
import runtime.StateHolder;
import uinode.NodeCoordinates;

public final class StyleArgLambda implements Function1 {
   public final StateHolder state;

   public StyleArgLambda(StateHolder state) {
      this.state = state;
   }

   @Override
   public final Object invoke(Object coordinates) {
      return CellInfoComposables.updateLayoutState(this.state, (NodeCoordinates)coordinates);
   }
}

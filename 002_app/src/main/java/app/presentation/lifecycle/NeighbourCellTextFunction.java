/*
 * Stateless Function1 adapter: casts its argument to LiveCell and returns
 * CellToDebugLog.neighbourCellText for that cell unchanged.
 */
package app.presentation.lifecycle;

import cell.LiveCell;

import mu.Function1;

public final class NeighbourCellTextFunction implements Function1 {
   public NeighbourCellTextFunction() {
   }

   @Override
   public final Object invoke(Object cell) {
      return CellToDebugLog.neighbourCellText((LiveCell)cell);
   }

   public NeighbourCellTextFunction(int i) {
   }
}

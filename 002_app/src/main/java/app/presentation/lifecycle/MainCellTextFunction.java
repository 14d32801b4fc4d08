/*
 * Stateless Function1 adapter: casts its argument to LiveCell and returns
 * CellToDebugLog.mainCellText for it unchanged.
 */
package app.presentation.lifecycle;

import cell.LiveCell;

import mu.Function1;

public final class MainCellTextFunction implements Function1 {
   public MainCellTextFunction() {
   }

   @Override
   public final Object invoke(Object cell) {
      return CellToDebugLog.mainCellText((LiveCell)cell);
   }

   public MainCellTextFunction(int i) {
   }
}

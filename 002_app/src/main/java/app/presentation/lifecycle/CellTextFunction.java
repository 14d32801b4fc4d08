/*
 * Stateless Function1 adapter: casts its argument to LiveCell and returns CellToDebugLog.cellText
 * for it unchanged.
 */
package app.presentation.lifecycle;

import cell.LiveCell;

import mu.Function1;

public final class CellTextFunction implements Function1 {
   public CellTextFunction() {
   }

   @Override
   public final Object invoke(Object cell) {
      return CellToDebugLog.cellText((LiveCell)cell);
   }

   public CellTextFunction(int i) {
   }
}

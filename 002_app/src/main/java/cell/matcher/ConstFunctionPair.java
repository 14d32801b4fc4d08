/*
 * Stateless two-argument function object that casts its arguments to AndroidCell and CellInfoBase
 * and returns PairedCellMatcher.matchesKey of them.
 */
package cell.matcher;

import cell.AndroidCell;
import cell.CellInfoBase;
import mu.p_2;

public final class ConstFunctionPair implements p_2 {

    public ConstFunctionPair() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return PairedCellMatcher.matchesKey((AndroidCell) p1, (CellInfoBase) p2);
    }

    public ConstFunctionPair(int i) {
    }
}

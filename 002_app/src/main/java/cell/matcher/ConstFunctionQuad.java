/*
 * Stateless four-argument function object that casts its arguments to CellMatcher, AndroidCell and
 * two CellInfoBase values, in that order, and returns PairedCellMatcher.chooseBetter.
 */
package cell.matcher;

import cell.AndroidCell;
import cell.CellInfoBase;
import mu.r_2;

public final class ConstFunctionQuad implements r_2 {

    public ConstFunctionQuad() {
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return PairedCellMatcher.chooseBetter((CellMatcher) p1, (AndroidCell) p2, (CellInfoBase) p3, (CellInfoBase) p4);
    }

    public ConstFunctionQuad(int i) {
    }
}

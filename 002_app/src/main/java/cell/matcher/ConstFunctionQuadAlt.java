/*
 * Stateless four-argument function object; invoke casts to CellMatcher, AndroidCell and two
 * CellInfoBase values and returns BandCellMatcher.selectBand, failing with ClassCastException on
 * other types.
 */
package cell.matcher;

import cell.AndroidCell;
import cell.CellInfoBase;
import mu.r_2;

public final class ConstFunctionQuadAlt implements r_2 {

    public ConstFunctionQuadAlt() {
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return BandCellMatcher.selectBand((CellMatcher) p1, (AndroidCell) p2, (CellInfoBase) p3, (CellInfoBase) p4);
    }

    public ConstFunctionQuadAlt(int i) {
    }
}

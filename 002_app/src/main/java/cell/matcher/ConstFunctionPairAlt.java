/*
 * Stateless two-argument function object casting its arguments to AndroidCell and CellInfoBase and
 * returning BandCellMatcher.matchesBandOf of that pair.
 */
package cell.matcher;

import cell.AndroidCell;
import cell.CellInfoBase;
import mu.p_2;

public final class ConstFunctionPairAlt implements p_2 {

    public ConstFunctionPairAlt() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return BandCellMatcher.matchesBandOf((AndroidCell) p1, (CellInfoBase) p2);
    }

    public ConstFunctionPairAlt(int i) {
    }
}

/*
 * Four-argument function object binding a GeoPoint and a Long key; invoke casts its arguments to
 * CellMatcher, AndroidCell and two CellInfoBase values, then returns
 * DistanceCellMatcher.pickNearest over all six.
 */
package cell.matcher;

import cell.AndroidCell;
import cell.CellInfoBase;
import geo.GeoPoint;
import mu.r_2;

public final class BoundFunctionQuad implements r_2 {

    public final GeoPoint source;
    public final Long key;

    public BoundFunctionQuad(GeoPoint source, Long key) {
        this.source = source;
        this.key = key;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return DistanceCellMatcher.pickNearest(source, key, (CellMatcher) p1, (AndroidCell) p2, (CellInfoBase) p3, (CellInfoBase) p4);
    }
}

/*
 * Two-argument function object binding a GeoPoint and a Long key; invoke casts its arguments to
 * AndroidCell and CellInfoBase and returns DistanceCellMatcher.matchesLocation of all four.
 */
package cell.matcher;

import cell.AndroidCell;
import cell.CellInfoBase;
import geo.GeoPoint;
import mu.p_2;

public final class BoundFunctionPair implements p_2 {

    public final GeoPoint source;
    public final Long key;

    public BoundFunctionPair(GeoPoint source, Long key) {
        this.source = source;
        this.key = key;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return DistanceCellMatcher.matchesLocation(source, key, (AndroidCell) p1, (CellInfoBase) p2);
    }
}

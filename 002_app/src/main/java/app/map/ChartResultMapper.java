/*
 * Casts each argument to Events.Location and returns MapFragment.updateSheetPeekHeight for the
 * held fragment; a value of another type throws ClassCastException.
 */
package app.map;

import functional.SingleArgFunction;
import map.control.Events;

public final class ChartResultMapper implements SingleArgFunction {
    public final MapFragment fragment;

    public ChartResultMapper(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        return MapFragment.updateSheetPeekHeight(this.fragment, (Events.Location) obj);
    }
}

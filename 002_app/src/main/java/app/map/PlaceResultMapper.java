/*
 * Casts each argument to Centering and returns MapDisplayFragment.handleCentering for the held
 * fragment; a value of another type throws ClassCastException.
 */
package app.map;

import functional.SingleArgFunction;
import map.model.Centering;

public final class PlaceResultMapper implements SingleArgFunction {
    public final MapDisplayFragment fragment;

    public PlaceResultMapper(MapDisplayFragment mapDisplayFragment) {
        this.fragment = mapDisplayFragment;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        return MapDisplayFragment.handleCentering(this.fragment, (Centering) obj);
    }
}

/*
 * Casts each argument to MapViewModel.Model and returns MapDisplayFragment.handleModel for the
 * held fragment; a value of another type throws ClassCastException.
 */
package app.map;

import functional.SingleArgFunction;

public final class MarkerMapper implements SingleArgFunction {
    public final MapDisplayFragment fragment;

    public MarkerMapper(MapDisplayFragment mapDisplayFragment) {
        this.fragment = mapDisplayFragment;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        return MapDisplayFragment.handleModel(this.fragment, (MapViewModel.Model) obj);
    }
}

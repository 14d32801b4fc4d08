/*
 * Casts each argument to Events.Location and returns MapLocationFragment.updateLocation for the
 * held fragment; a value of another type throws ClassCastException.
 */
package app.map;

import functional.SingleArgFunction;
import map.control.Events;

public final class LoadedItemMapper implements SingleArgFunction {
    public final MapLocationFragment fragment;

    public LoadedItemMapper(MapLocationFragment mapLocationFragment) {
        this.fragment = mapLocationFragment;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        return MapLocationFragment.updateLocation(this.fragment, (Events.Location) obj);
    }
}

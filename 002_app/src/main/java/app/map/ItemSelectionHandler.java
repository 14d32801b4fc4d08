/*
 * Forwards each argument, cast to Events.Location, to the fragment's onLocationSelected and always
 * returns VoidResult.INSTANCE, so callers get no value derived from the location.
 */
package app.map;

import functional.SingleArgFunction;
import map.control.Events;
import runtime.VoidResult;

public final class ItemSelectionHandler implements SingleArgFunction {
    public final MapDisplayFragment fragment;

    public ItemSelectionHandler(MapDisplayFragment mapDisplayFragment) {
        this.fragment = mapDisplayFragment;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        this.fragment.onLocationSelected((Events.Location) obj);
        return VoidResult.INSTANCE;
    }
}

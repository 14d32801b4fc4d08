package app.map;

import functional.SingleArgFunction;
import map.control.Events;

public final class ItemEntryMapper implements SingleArgFunction {
    public final MapLocationFragment fragment;

    public ItemEntryMapper(MapLocationFragment mapLocationFragment) {
        this.fragment = mapLocationFragment;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        // Forwards Events.State values to bindStateEvent and returns its result; a value of
        // another type throws ClassCastException here.
        return MapLocationFragment.bindStateEvent(this.fragment, (Events.State) obj);
    }
}

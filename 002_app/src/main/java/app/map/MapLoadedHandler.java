/*
 * Captures a fragment and a MantaUiState at construction; each invoke casts its argument to
 * MapCallbacks and returns MapDisplayFragment.onMapLoaded with the fragment, that fixed state and
 * those callbacks.
 */
package app.map;

import app.edit.MantaUiState;
import app.streetview.MapCallbacks;
import functional.SingleArgFunction;

public final class MapLoadedHandler implements SingleArgFunction {
    public final MantaUiState uiState;
    public final MapDisplayFragment fragment;

    public MapLoadedHandler(MapDisplayFragment mapDisplayFragment, MantaUiState mantaUiState) {
        this.fragment = mapDisplayFragment;
        this.uiState = mantaUiState;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        return MapDisplayFragment.onMapLoaded(this.fragment, this.uiState, (MapCallbacks) obj);
    }
}

/*
 * Casts each argument to MantaUiState and returns MapDisplayFragment.handleResponse for the held
 * fragment; a value of another type throws ClassCastException.
 */
package app.map;

import app.edit.MantaUiState;
import functional.SingleArgFunction;

public final class RouteMapper implements SingleArgFunction {
    public final MapDisplayFragment fragment;

    public RouteMapper(MapDisplayFragment mapDisplayFragment) {
        this.fragment = mapDisplayFragment;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        return MapDisplayFragment.handleResponse(this.fragment, (MantaUiState) obj);
    }
}

/*
 * Wraps each IMarkerDelegate received by the marker callback stub in a new Marker and passes it to
 * the FilterCallback's onFilter. Nothing is returned to the stub.
 */
package app.streetview;

import java.util.Objects;

import app.maps.model.Marker;
import maps.delegate.IMarkerDelegate;
import maps.internal.MarkerCallbackStub;

public final class ResultFilterAdapter extends MarkerCallbackStub {
    public final MapCallbacks.FilterCallback callback;

    /**
     * Throws NullPointerException if mapCallbacks is null.
     */
    public ResultFilterAdapter(MapCallbacks mapCallbacks, MapCallbacks.FilterCallback callback) {
        this.callback = callback;
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onMarkerEvent(IMarkerDelegate delegate) {
        Marker marker = new Marker(delegate);
        callback.onFilter(marker);
    }
}

/*
 * Turns marker-click events from the remote listener stub into Marker objects for a
 * BooleanFilterCallback, and returns that callback's boolean answer to the stub.
 */
package app.streetview;

import java.util.Objects;

import app.maps.model.Marker;
import maps.delegate.IMarkerDelegate;
import maps.internal.MarkerClickListenerStub;

public final class BooleanFilterAdapter extends MarkerClickListenerStub {
    public final MapCallbacks.BooleanFilterCallback callback;

    /**
     * Throws NullPointerException if mapCallbacks is null.
     */
    public BooleanFilterAdapter(MapCallbacks mapCallbacks, MapCallbacks.BooleanFilterCallback callback) {
        this.callback = callback;
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final boolean onMarkerClick(IMarkerDelegate delegate) {
        Marker marker = new Marker(delegate);
        return callback.accept(marker);
    }
}

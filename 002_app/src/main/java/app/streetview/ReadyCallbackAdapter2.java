/*
 * Bridges a ReadyStub marker event to app code by wrapping each IMarkerDelegate in a new Marker
 * for the stored ReadyCallback2.
 */
package app.streetview;

import java.util.Objects;

import app.maps.model.Marker;
import maps.delegate.IMarkerDelegate;
import maps.internal.ReadyStub;

public final class ReadyCallbackAdapter2 extends ReadyStub {
    public final MapCallbacks.ReadyCallback2 callback;

    public ReadyCallbackAdapter2(MapCallbacks mapCallbacks, MapCallbacks.ReadyCallback2 callback) {
        this.callback = callback;
        // mapCallbacks must be non-null but is not stored.
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onMarker(IMarkerDelegate markerDelegate) {
        Marker marker = new Marker(markerDelegate);
        callback.onMarker(marker);
    }
}

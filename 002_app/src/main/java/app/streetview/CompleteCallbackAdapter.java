/*
 * Bridges a LoadedStub marker event to app code: each incoming IMarkerDelegate is wrapped in a new
 * Marker and passed to the stored LoadedCallback2.
 */
package app.streetview;

import java.util.Objects;

import app.maps.model.Marker;
import maps.delegate.IMarkerDelegate;
import maps.internal.LoadedStub;

public final class CompleteCallbackAdapter extends LoadedStub {
    public final MapCallbacks.LoadedCallback2 callback;

    public CompleteCallbackAdapter(MapCallbacks mapCallbacks, MapCallbacks.LoadedCallback2 callback) {
        this.callback = callback;
        // mapCallbacks is only null-checked, never stored.
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onMarker(IMarkerDelegate markerDelegate) {
        Marker marker = new Marker(markerDelegate);
        callback.onMarker(marker);
    }
}

/*
 * Bridges remote marker-drag notifications to an EventCallback. Each IMarkerDelegate is wrapped in
 * a new Marker before the matching start, drag or end method is called.
 */
package app.streetview;

import java.util.Objects;

import app.maps.model.Marker;
import maps.delegate.IMarkerDelegate;
import maps.internal.MarkerDragListenerStub;

public final class EventAdapter extends MarkerDragListenerStub {
    public final MapCallbacks.EventCallback callback;

    /**
     * Throws NullPointerException for a null mapCallbacks. A null callback is not checked here and
     * fails only when the first drag event arrives.
     */
    public EventAdapter(MapCallbacks mapCallbacks, MapCallbacks.EventCallback callback) {
        this.callback = callback;
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onMarkerDragEnd(IMarkerDelegate delegate) {
        Marker marker = new Marker(delegate);
        callback.onMarkerDragEnd(marker);
    }

    @Override
    public final void onMarkerDrag(IMarkerDelegate delegate) {
        Marker marker = new Marker(delegate);
        callback.onMarkerDrag(marker);
    }

    @Override
    public final void onMarkerDragStart(IMarkerDelegate delegate) {
        Marker marker = new Marker(delegate);
        callback.onMarkerDragStart(marker);
    }
}

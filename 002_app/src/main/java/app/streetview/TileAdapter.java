/*
 * Turns each polyline click from the remote stub into a Polyline wrapper around its
 * PolylineDelegate and passes it to an OnPolylineClickListener.
 */
package app.streetview;

import java.util.Objects;

import model.Polyline;
import maps.delegate.PolylineDelegate;
import maps.internal.OnPolylineClickListenerStub;

public final class TileAdapter extends OnPolylineClickListenerStub {
    public final MapCallbacks.OnPolylineClickListener listener;

    /**
     * The map owner is only null-checked and not stored; only the listener is kept.
     */
    public TileAdapter(MapCallbacks mapCallbacks, MapCallbacks.OnPolylineClickListener onPolylineClickListener) {
        this.listener = onPolylineClickListener;
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onPolylineClick(PolylineDelegate polylineDelegate) {
        Polyline polyline = new Polyline(polylineDelegate);
        this.listener.onPolylineClick(polyline);
    }
}

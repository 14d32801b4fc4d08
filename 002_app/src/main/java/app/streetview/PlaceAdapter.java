/*
 * Turns each polygon click from the remote stub into a Polygon wrapper around its PolygonDelegate
 * and passes it to an OnPolygonClickListener.
 */
package app.streetview;

import java.util.Objects;

import app.maps.model.Polygon;
import maps.delegate.PolygonDelegate;
import internal.PolygonClickListenerStub;

public final class PlaceAdapter extends PolygonClickListenerStub {
    public final MapCallbacks.OnPolygonClickListener listener;

    /**
     * The map owner is only null-checked and not stored.
     */
    public PlaceAdapter(MapCallbacks mapCallbacks, MapCallbacks.OnPolygonClickListener onPolygonClickListener) {
        this.listener = onPolygonClickListener;
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onPolygonClick(PolygonDelegate polygonDelegate) {
        Polygon polygon = new Polygon(polygonDelegate);
        this.listener.onPolygonClick(polygon);
    }
}

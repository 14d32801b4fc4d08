/*
 * Forwards the LatLng of each map long-click, as received from the remote listener stub, to the
 * PositionCallback's onPosition.
 */
package app.streetview;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import maps.internal.MapLongClickListenerStub;

public final class PositionAdapter extends MapLongClickListenerStub {
    public final MapCallbacks.PositionCallback callback;

    /**
     * Throws NullPointerException if mapCallbacks is null. A null callback fails only when a
     * long-click arrives.
     */
    public PositionAdapter(MapCallbacks mapCallbacks, MapCallbacks.PositionCallback callback) {
        this.callback = callback;
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        callback.onPosition(latLng);
    }
}

/*
 * Passes the LatLng of each map click, as received from the remote listener stub, to the
 * LatLngChangeCallback's onLatLngChanged.
 */
package app.streetview;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import maps.internal.MapClickListenerStub;

public final class LatLngCallbackAdapter extends MapClickListenerStub {
    public final MapCallbacks.LatLngChangeCallback callback;

    /**
     * Throws NullPointerException if mapCallbacks is null.
     */
    public LatLngCallbackAdapter(MapCallbacks mapCallbacks, MapCallbacks.LatLngChangeCallback callback) {
        this.callback = callback;
        Objects.requireNonNull(mapCallbacks);
    }


    @Override
    public final void onMapClick(LatLng latLng) {
        callback.onLatLngChanged(latLng);
    }
}

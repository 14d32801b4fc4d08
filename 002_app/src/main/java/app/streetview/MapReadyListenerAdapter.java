/*
 * Receives the remote map-ready event for MapFragmentWrapper, wraps the GoogleMapDelegate in a new
 * MapCallbacks and passes it to the stored MapReadyListener.
 */
package app.streetview;

import android.os.RemoteException;

import java.util.Objects;

import maps.internal.MapReadyCallbackStub;

public final class MapReadyListenerAdapter extends MapReadyCallbackStub {
    public final MapReadyListener listener;

    public MapReadyListenerAdapter(MapFragmentWrapper fragmentWrapper, MapReadyListener listener) {
        this.listener = listener;

        // The fragment wrapper is only null-checked and not kept.
        Objects.requireNonNull(fragmentWrapper);
    }

    @Override
    public final void onMapReady(maps.internal.GoogleMapDelegate delegate) throws RemoteException {
        MapCallbacks mapCallbacks = new MapCallbacks(delegate);
        listener.onMapReady(mapCallbacks);
    }
}

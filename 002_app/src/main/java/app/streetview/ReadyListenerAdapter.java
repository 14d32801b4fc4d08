/*
 * Same map-ready bridge as MapReadyListenerAdapter, but built from an ExportBinding: each
 * GoogleMapDelegate becomes a new MapCallbacks for the stored listener.
 */
package app.streetview;

import android.os.RemoteException;

import java.util.Objects;

import maps.internal.GoogleMapDelegate;
import maps.internal.MapReadyCallbackStub;

public final class ReadyListenerAdapter extends MapReadyCallbackStub {
    public final MapReadyListener listener;

    public ReadyListenerAdapter(ExportBinding exportBinding, MapReadyListener listener) {
        this.listener = listener;
        // exportBinding is only null-checked; a null one throws NullPointerException.
        Objects.requireNonNull(exportBinding);
    }

    @Override
    public final void onMapReady(GoogleMapDelegate delegate) throws RemoteException {
        MapCallbacks mapCallbacks = new MapCallbacks(delegate);
        listener.onMapReady(mapCallbacks);
    }
}

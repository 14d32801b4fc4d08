/*
 * When the map delegate is reported ready, wraps it in a new MapCallbacks and hands that wrapper
 * to the stored MapReadyListener.
 */
package app.streetview;

import android.os.RemoteException;

import java.util.Objects;

import maps.internal.GoogleMapDelegate;
import maps.internal.MapReadyCallbackStub;

public final class PanoramaReadyAdapter2 extends MapReadyCallbackStub {
    public final MapReadyListener callback;

    public PanoramaReadyAdapter2(StreetViewFragmentDelegate2 owner, MapReadyListener callback) {
        this.callback = callback;
        Objects.requireNonNull(owner);
    }

    @Override
    public final void onMapReady(GoogleMapDelegate mapDelegate) throws RemoteException {
        // A fresh wrapper is built on each call; the owner given to the constructor is only
        // checked non-null and never kept.
        MapCallbacks map = new MapCallbacks(mapDelegate);
        this.callback.onMapReady(map);
    }
}

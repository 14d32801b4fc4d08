/*
 * When the map reports ready, passes the delivered MapCallbacks, together with the held fragment,
 * to MapFragment.setGoogleMapCallback.
 */
package app.map;

import app.streetview.MapCallbacks;
import app.streetview.MapReadyListener;

public final class MapStateListener implements MapReadyListener {
    public final MapFragment fragment;

    public MapStateListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override // app.streetview.MapReadyListener
    public final void onMapReady(MapCallbacks mapCallbacks) {
        MapFragment.setGoogleMapCallback(this.fragment, mapCallbacks);
    }
}

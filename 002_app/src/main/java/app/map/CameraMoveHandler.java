/*
 * Receives each LatLng change from the map callbacks and passes the new position, unchanged, to
 * MapDisplayFragment.updateCameraPosition for the fragment held since construction.
 */
package app.map;

import app.streetview.MapCallbacks;
import com.google.android.gms.maps.model.LatLng;

public final class CameraMoveHandler implements MapCallbacks.LatLngChangeCallback {
    public final MapDisplayFragment fragment;

    public CameraMoveHandler(MapDisplayFragment mapDisplayFragment) {
        this.fragment = mapDisplayFragment;
    }

    @Override // app.streetview.MapCallbacks.LatLngChangeCallback
    public final void onLatLngChanged(LatLng latLng) {
        MapDisplayFragment.updateCameraPosition(this.fragment, latLng);
    }
}

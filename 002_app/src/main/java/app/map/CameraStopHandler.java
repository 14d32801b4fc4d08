/*
 * Turns the held fragment's loading state off when the map reports it has loaded, by passing false
 * to setLoading.
 */
package app.map;

import app.streetview.MapCallbacks;

public final class CameraStopHandler implements MapCallbacks.LoadedCallback {
    public final MapDisplayFragment fragment;

    public CameraStopHandler(MapDisplayFragment mapDisplayFragment) {
        this.fragment = mapDisplayFragment;
    }

    @Override // app.streetview.MapCallbacks.LoadedCallback
    public final void onLoaded() {
        this.fragment.setLoading(false);
    }
}

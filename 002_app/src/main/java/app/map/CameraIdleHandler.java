/*
 * Implements the ready callback by calling MapDisplayFragment.refreshCameraState on the fragment
 * given at construction; the callback itself carries no data to pass along.
 */
package app.map;

import app.streetview.MapCallbacks;

public final class CameraIdleHandler implements MapCallbacks.ReadyCallback {
    public final MapDisplayFragment fragment;

    public CameraIdleHandler(MapDisplayFragment mapDisplayFragment) {
        this.fragment = mapDisplayFragment;
    }

    @Override // app.streetview.MapCallbacks.ReadyCallback
    public final void onReady() {
        MapDisplayFragment.refreshCameraState(this.fragment);
    }
}

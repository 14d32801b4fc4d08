/*
 * Forwards each camera position from the internal camera-change stub, unchanged, to a
 * MapCallbacks.CameraChangeCallback.
 */
package app.streetview;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Objects;

import maps.internal.CameraChangeListenerStub;

public final class CameraChangeAdapter2 extends CameraChangeListenerStub {
    public final MapCallbacks.CameraChangeCallback callback;

    public CameraChangeAdapter2(MapCallbacks map, MapCallbacks.CameraChangeCallback callback) {
        this.callback = callback;
        // The map argument is only checked non-null and is never stored or used afterwards.
        Objects.requireNonNull(map);
    }

    @Override
    public final void onCameraChange(CameraPosition position) {
        this.callback.onCameraChange(position);
    }
}

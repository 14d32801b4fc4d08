/*
 * Forwards each camera-move-canceled notification from the remote listener stub to the
 * CompletedCallback's onCompleted. Construction throws NullPointerException for a null
 * mapCallbacks.
 */
package app.streetview;

import java.util.Objects;

import maps.internal.CameraMoveCanceledListenerStub;

public final class ResultCallbackAdapter extends CameraMoveCanceledListenerStub {
    public final MapCallbacks.CompletedCallback callback;

    public ResultCallbackAdapter(MapCallbacks mapCallbacks, MapCallbacks.CompletedCallback callback) {
        this.callback = callback;
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onCameraMoveCanceled() {
        callback.onCompleted();
    }
}

/*
 * Forwards each camera-idle notification from the remote listener stub to the ReadyCallback's
 * onReady. The constructor throws NullPointerException when mapCallbacks is null.
 */
package app.streetview;

import java.util.Objects;

import maps.internal.CameraIdleListenerStub;

public final class CompletedCallbackAdapter extends CameraIdleListenerStub {
    public final MapCallbacks.ReadyCallback callback;

    public CompletedCallbackAdapter(MapCallbacks mapCallbacks, MapCallbacks.ReadyCallback callback) {
        this.callback = callback;
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onCameraIdle() {
        callback.onReady();
    }
}

/*
 * Calls LoadedCallback.onLoaded for every camera-move event the stub receives. Construction throws
 * NullPointerException when mapCallbacks is null.
 */
package app.streetview;

import java.util.Objects;

import maps.internal.CameraMoveListenerStub;

public final class ReadyCallbackAdapter extends CameraMoveListenerStub {
    public final MapCallbacks.LoadedCallback callback;

    public ReadyCallbackAdapter(MapCallbacks mapCallbacks, MapCallbacks.LoadedCallback callback) {
        this.callback = callback;
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onCameraMove() {
        callback.onLoaded();
    }
}

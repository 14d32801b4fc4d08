/*
 * Forwards each camera-move-started event from the internal stub to a MapCallbacks.StatusCallback,
 * passing the reason code through unchanged.
 */
package app.streetview;

import java.util.Objects;

import maps.internal.CameraMoveStartedListenerStub;

public final class StatusAdapter extends CameraMoveStartedListenerStub {

    public final MapCallbacks.StatusCallback callback;

    public StatusAdapter(MapCallbacks map, MapCallbacks.StatusCallback callback) {
        this.callback = callback;
        // The map argument is only checked non-null, not stored.
        Objects.requireNonNull(map);
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        this.callback.onCameraMoveStarted(reason);
    }
}

/*
 * Adapts the internal location-source stub to a StreetViewController. deactivate is forwarded
 * directly, while activate first bundles this adapter and the supplied location listener into a
 * StreetViewRequest.
 */
package app.streetview;

import java.util.Objects;

import maps.internal.LocationSourceDelegateStub;
import internal.OnLocationChangeDelegate;

public final class StreetViewCallbackAdapter extends LocationSourceDelegateStub {

    public final StreetViewController controller;

    public StreetViewCallbackAdapter(MapCallbacks map, StreetViewController controller) {
        this.controller = controller;
        Objects.requireNonNull(map);
    }

    @Override
    public final void deactivate() {
        this.controller.deactivate();
    }

    @Override
    public final void activate(OnLocationChangeDelegate listener) {
        // A new request is built on every activate call, so the controller always receives the
        // listener from the latest activation.
        StreetViewRequest request = new StreetViewRequest(this, listener);
        this.controller.activate(request);
    }
}

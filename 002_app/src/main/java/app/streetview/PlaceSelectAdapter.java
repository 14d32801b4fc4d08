/*
 * Converts each map-capabilities change from the remote stub into a MapCapabilities object built
 * from its IMapCapabilitiesDelegate and passes it to an OnMapCapabilitiesChangedListener.
 */
package app.streetview;

import java.util.Objects;

import model.MapCapabilities;
import maps.delegate.IMapCapabilitiesDelegate;
import maps.internal.OnMapCapabilitiesChangedListenerStub;

public final class PlaceSelectAdapter extends OnMapCapabilitiesChangedListenerStub {
    public final MapCallbacks.OnMapCapabilitiesChangedListener listener;

    /**
     * The map owner is only null-checked; the adapter keeps just the listener, and a new
     * MapCapabilities is built on each change.
     */
    public PlaceSelectAdapter(MapCallbacks mapCallbacks, MapCallbacks.OnMapCapabilitiesChangedListener onMapCapabilitiesChangedListener) {
        this.listener = onMapCapabilitiesChangedListener;
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onMapCapabilitiesChanged(IMapCapabilitiesDelegate iMapCapabilitiesDelegate) {
        MapCapabilities mapCapabilities = new MapCapabilities(iMapCapabilitiesDelegate);
        this.listener.onMapCapabilitiesChanged(mapCapabilities);
    }
}

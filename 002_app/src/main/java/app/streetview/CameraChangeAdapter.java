/*
 * Turns each ground overlay click from the internal binding into a GroundOverlay wrapper and hands
 * it to the registered listener.
 */
package app.streetview;

import java.util.Objects;

import app.maps.model.GroundOverlay;
import maps.delegate.GroundOverlayDelegate;
import internal.IncludeLocationBinding;

public final class CameraChangeAdapter extends IncludeLocationBinding {
    public final MapCallbacks.OnGroundOverlayClickListener listener;

    /**
     * The map owner is null-checked but not stored; only the listener is kept.
     */
    public CameraChangeAdapter(MapCallbacks mapCallbacks, MapCallbacks.OnGroundOverlayClickListener onGroundOverlayClickListener) {
        this.listener = onGroundOverlayClickListener;
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onGroundOverlayClick(GroundOverlayDelegate groundOverlayDelegate) {
        // A new wrapper is built for every click, so repeated clicks deliver distinct
        // GroundOverlay objects.
        GroundOverlay groundOverlay = new GroundOverlay(groundOverlayDelegate);
        this.listener.onGroundOverlayClick(groundOverlay);
    }
}

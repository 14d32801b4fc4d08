/*
 * Forwards point-of-interest clicks from the remote stub to an OnPoiClickListener, passing the
 * PointOfInterest through unchanged.
 */
package app.streetview;

import android.os.RemoteException;

import java.util.Objects;

import app.maps.model.PointOfInterest;
import internal.PoiClickListenerStub;

public final class PanoramaInfoAdapter extends PoiClickListenerStub {
    public final MapCallbacks.OnPoiClickListener listener;

    /**
     * The map owner is only null-checked and not stored.
     */
    public PanoramaInfoAdapter(MapCallbacks mapCallbacks, MapCallbacks.OnPoiClickListener onPoiClickListener) {
        this.listener = onPoiClickListener;
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onPoiClick(PointOfInterest pointOfInterest) throws RemoteException {
        this.listener.onPoiClick(pointOfInterest);
    }
}

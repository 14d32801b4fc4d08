/*
 * Wraps the StreetViewPanoramaDelegate delivered when Street View is ready into a
 * StreetViewPanorama for a PanoramaReadyListener; StreetViewFragmentDelegate.setCircleOwner
 * creates one per request.
 */
package app.streetview;

import android.os.RemoteException;

import java.util.Objects;

import maps.internal.StreetViewPanoramaDelegate;
import maps.internal.StreetViewReadyCallbackStub;

public final class PanoramaReadyAdapter extends StreetViewReadyCallbackStub {
    public final PanoramaReadyListener listener;

    /**
     * The fragment delegate is only null-checked; only the listener is kept.
     */
    public PanoramaReadyAdapter(StreetViewFragmentDelegate streetViewFragmentDelegate, PanoramaReadyListener panoramaReadyListener) {
        this.listener = panoramaReadyListener;
        Objects.requireNonNull(streetViewFragmentDelegate);
    }

    @Override
    public final void onStreetViewReady(StreetViewPanoramaDelegate streetViewPanoramaDelegate) throws RemoteException {
        StreetViewPanorama streetViewPanorama = new StreetViewPanorama(streetViewPanoramaDelegate);
        this.listener.onPanoramaReady(streetViewPanorama);
    }
}

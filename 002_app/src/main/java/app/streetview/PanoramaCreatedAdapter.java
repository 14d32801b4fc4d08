/*
 * Wraps the StreetViewPanoramaDelegate delivered when Street View is ready into a
 * StreetViewPanorama and hands it to a PanoramaReadyListener, for requests tied to a
 * StreetViewPanoramaProxy.
 */
package app.streetview;

import android.os.RemoteException;

import java.util.Objects;

import maps.internal.StreetViewPanoramaDelegate;
import maps.internal.StreetViewReadyCallbackStub;

public final class PanoramaCreatedAdapter extends StreetViewReadyCallbackStub {
    public final PanoramaReadyListener listener;

    /**
     * The proxy is only null-checked, so this adapter keeps no reference back to it.
     */
    public PanoramaCreatedAdapter(StreetViewPanoramaProxy streetViewPanoramaProxy, PanoramaReadyListener panoramaReadyListener) {
        this.listener = panoramaReadyListener;
        Objects.requireNonNull(streetViewPanoramaProxy);
    }

    @Override
    public final void onStreetViewReady(StreetViewPanoramaDelegate streetViewPanoramaDelegate) throws RemoteException {
        StreetViewPanorama streetViewPanorama = new StreetViewPanorama(streetViewPanoramaDelegate);
        this.listener.onPanoramaReady(streetViewPanorama);
    }
}

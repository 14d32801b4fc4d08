/*
 * Turns the remote street-view-ready notification into a StreetViewPanorama and delivers it to a
 * PanoramaReadyListener. StreetViewLifecycleDelegate.setCircleOwner creates one of these for each
 * request.
 */
package app.streetview;

import android.os.RemoteException;

import java.util.Objects;

import maps.internal.StreetViewPanoramaDelegate;
import maps.internal.StreetViewReadyCallbackStub;

public final class PanoramaCallbackAdapter extends StreetViewReadyCallbackStub {
    public final PanoramaReadyListener callback;

    /**
     * Throws NullPointerException if lifecycleDelegate is null. The callback itself is not
     * checked.
     */
    public PanoramaCallbackAdapter(StreetViewLifecycleDelegate lifecycleDelegate, PanoramaReadyListener callback) {
        this.callback = callback;
        Objects.requireNonNull(lifecycleDelegate);
    }

    @Override
    public final void onStreetViewReady(StreetViewPanoramaDelegate panoramaDelegate) throws RemoteException {
        StreetViewPanorama panorama = new StreetViewPanorama(panoramaDelegate);
        callback.onPanoramaReady(panorama);
    }
}

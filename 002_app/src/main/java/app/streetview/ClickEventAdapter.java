/*
 * Relays Street View panorama clicks from the remote stub to an OnPanoramaClickListener, passing
 * the a_2 value through unchanged.
 */
package app.streetview;

import com.google.android.gms.maps.model.a_2;

import java.util.Objects;

import maps.internal.StreetViewClickListenerStub;

public final class ClickEventAdapter extends StreetViewClickListenerStub {
    public final StreetViewPanorama.OnPanoramaClickListener listener;

    /**
     * The panorama is only null-checked and not retained, so a null panorama throws
     * NullPointerException here.
     */
    public ClickEventAdapter(StreetViewPanorama streetViewPanorama, StreetViewPanorama.OnPanoramaClickListener onPanoramaClickListener) {
        this.listener = onPanoramaClickListener;
        Objects.requireNonNull(streetViewPanorama);
    }

    @Override
    public final void onStreetViewPanoramaClick(a_2 orientation) {
        this.listener.onPanoramaClick(orientation);
    }
}

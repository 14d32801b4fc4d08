/*
 * Relays Street View panorama long clicks from the remote stub to an OnPanoramaLongClickListener,
 * passing the a_2 value through unchanged.
 */
package app.streetview;

import com.google.android.gms.maps.model.a_2;

import java.util.Objects;

import maps.internal.StreetViewLongClickListenerStub;

public final class LongClickAdapter extends StreetViewLongClickListenerStub {
    public final StreetViewPanorama.OnPanoramaLongClickListener listener;

    /**
     * The panorama is only null-checked and not retained, so a null panorama fails construction.
     */
    public LongClickAdapter(StreetViewPanorama streetViewPanorama, StreetViewPanorama.OnPanoramaLongClickListener onPanoramaLongClickListener) {
        this.listener = onPanoramaLongClickListener;
        Objects.requireNonNull(streetViewPanorama);
    }

    @Override
    public final void onStreetViewPanoramaLongClick(a_2 orientation) {
        this.listener.onPanoramaLongClick(orientation);
    }
}

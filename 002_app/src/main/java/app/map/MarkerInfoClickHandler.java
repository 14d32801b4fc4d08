package app.map;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import map.model.ShownPin;

/**
 * The pin, its LatLng, a Context and the holder are all fixed at construction and passed
 * unchanged, with the clicked view, to onPinClick. The Context stays referenced for the
 * listener's lifetime.
 */
public final class MarkerInfoClickHandler implements View.OnClickListener {
    public final ShownPin pin;
    public final LatLng latLng;
    public final Context context;
    public final PinInfoHolder holder;

    public MarkerInfoClickHandler(ShownPin shownPin, LatLng latLng, Context context, PinInfoHolder pinInfoHolder) {
        this.pin = shownPin;
        this.latLng = latLng;
        this.context = context;
        this.holder = pinInfoHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        PinInfoHolder.Companion.onPinClick(this.pin, this.latLng, this.context, this.holder, it);
    }
}

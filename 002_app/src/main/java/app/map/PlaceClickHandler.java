/*
 * Click listener carrying a Context and a LatLng fixed at construction; each click passes both,
 * plus the clicked view, to PinInfoHolder.openInMaps.
 */
package app.map;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public final class PlaceClickHandler implements View.OnClickListener {
    public final Context context;
    public final LatLng latLng;

    public PlaceClickHandler(Context context, LatLng latLng) {
        this.context = context;
        this.latLng = latLng;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        PinInfoHolder.openInMaps(this.context, this.latLng, it);
    }
}

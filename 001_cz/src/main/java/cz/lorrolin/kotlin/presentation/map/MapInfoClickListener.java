/*
 * Binds a shown pin, its LatLng and a PinInfoHolder at construction. On click it passes all three,
 * plus the view, to the static PinInfoHolder.onInfoClick.
 */
package cz.lorrolin.kotlin.presentation.map;

import android.view.View;

import app.map.pin.ShownPin;

import com.google.android.gms.maps.model.LatLng;

public final class MapInfoClickListener implements View.OnClickListener {

    public final ShownPin markerData;
    public final LatLng position;
    public final PinInfoHolder markerActions;

    /**
     * The values are fixed per listener, so a view reused for another pin needs a new listener.
     */
    public MapInfoClickListener(ShownPin shownPin, LatLng latLng, PinInfoHolder pinInfoHolder) {
        markerData = shownPin;
        position = latLng;
        markerActions = pinInfoHolder;
    }

    @Override
    public final void onClick(View view) {
        PinInfoHolder.onInfoClick(markerData, position, markerActions, view);
    }
}

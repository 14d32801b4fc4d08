/*
 * Binds a fragment and a GeoPoint at construction, so each click passes that same point, together
 * with the clicked view, to MapLocationFragment.openBts.
 */
package app.map;

import android.view.View;

import geo.GeoPoint;

public final class ClickWithItem implements View.OnClickListener {
    public final MapLocationFragment fragment;
    public final GeoPoint point;

    public ClickWithItem(MapLocationFragment mapLocationFragment, GeoPoint geoPoint) {
        this.fragment = mapLocationFragment;
        this.point = geoPoint;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        MapLocationFragment.openBts(this.fragment, this.point, it);
    }
}

/*
 * Forwards item clicks to MapFragment.onClusterItemClick and returns its boolean.
 */
package cz.lorrolin.kotlin.presentation.map;

import app.map.pin.Pin;

public final class MapClusterItemClickListener implements com.google.maps.android.clustering.c.f {

    public final MapFragment mapFragment;

    public MapClusterItemClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final boolean a(com.google.maps.android.clustering.b_2 item) {
        // The cast assumes every item is a Pin; any other type throws ClassCastException here.
        return MapFragment.onClusterItemClick(mapFragment, (Pin) item);
    }
}

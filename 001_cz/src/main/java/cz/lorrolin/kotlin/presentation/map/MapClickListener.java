/*
 * Passes each LatLng its callback delivers, with the fragment held since construction, to
 * MapFragment.onMapClick. It does not inspect the coordinate itself.
 */
package cz.lorrolin.kotlin.presentation.map;

import com.google.android.gms.maps.model.LatLng;

public final class MapClickListener implements com.google.android.gms.maps.c.o {

    public final MapFragment mapFragment;

    public MapClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void a(LatLng latLng) {
        MapFragment.onMapClick(mapFragment, latLng);
    }
}

/*
 * Forwards each cluster object to MapFragment.onClusterClick and returns that method's boolean
 * unchanged, so the handler alone decides what the result signals.
 */
package cz.lorrolin.kotlin.presentation.map;

public final class MapClusterClickListener implements com.google.maps.android.clustering.c.c {

    public final MapFragment mapFragment;

    public MapClusterClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final boolean a(com.google.maps.android.clustering.a cluster) {
        return MapFragment.onClusterClick(mapFragment, cluster);
    }
}

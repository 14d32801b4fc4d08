/*
 * Holds a map object and a fragment so that, when run later, it calls
 * MapFragment.applyCameraUpdate with both. Whatever executes the Runnable decides when and on
 * which thread that happens.
 */
package cz.lorrolin.kotlin.presentation.map;

public final class MapCameraUpdateRunnable implements Runnable {

    public final com.google.android.gms.maps.c googleMap;
    public final MapFragment mapFragment;

    public MapCameraUpdateRunnable(com.google.android.gms.maps.c map, MapFragment fragment) {
        googleMap = map;
        mapFragment = fragment;
    }

    @Override
    public final void run() {
        MapFragment.applyCameraUpdate(googleMap, mapFragment);
    }
}

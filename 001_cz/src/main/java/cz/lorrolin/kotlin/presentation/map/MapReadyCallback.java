/*
 * When its single callback delivers a map object, passes it with the controller from construction
 * to MapController.onMapReady. Nothing else is stored.
 */
package cz.lorrolin.kotlin.presentation.map;

public final class MapReadyCallback implements com.google.android.gms.maps.h {

    public final MapController mapController;

    public MapReadyCallback(MapController controller) {
        mapController = controller;
    }

    @Override
    public final void T(com.google.android.gms.maps.c googleMap) {
        MapController.onMapReady(mapController, googleMap);
    }
}

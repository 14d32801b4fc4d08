/*
 * Calls MapFragment.onCameraMoveStart with the fragment held since construction each time its
 * no-argument callback fires. It keeps no other state.
 */
package cz.lorrolin.kotlin.presentation.map;

public final class MapCameraMoveStartListener implements com.google.android.gms.maps.c.d {

    public final MapFragment mapFragment;

    public MapCameraMoveStartListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void b() {
        MapFragment.onCameraMoveStart(mapFragment);
    }
}

/*
 * Calls MapFragment.onCameraIdle with the fragment held since construction each time its
 * no-argument callback fires. It keeps no other state.
 */
package cz.lorrolin.kotlin.presentation.map;

public final class MapCameraIdleListener implements com.google.android.gms.maps.c.f {

    public final MapFragment mapFragment;

    public MapCameraIdleListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void a() {
        MapFragment.onCameraIdle(mapFragment);
    }
}

/*
 * Single-method callback that receives a non-null MapCallbacks instance.
 */
package app.streetview;

public interface MapReadyListener {
    void onMapReady(@annotation.NonNull MapCallbacks map);
}

/*
 * Single-method callback that receives a non-null StreetViewPanorama.
 */
package app.streetview;

public interface PanoramaReadyListener {
    void onPanoramaReady(@annotation.NonNull StreetViewPanorama streetViewPanorama);
}

/*
 * Single-method callback that receives a non-null GoogleServicesInitializer.LoadResult.
 */
package app.streetview;

public interface PanoramaLoadListener {
    void onPanoramaLoaded(@annotation.NonNull GoogleServicesInitializer.LoadResult loadResultCode);
}

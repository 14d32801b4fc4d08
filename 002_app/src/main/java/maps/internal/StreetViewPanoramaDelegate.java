/*
 * Remote interface controlling a panorama. It covers camera animation and queries, and positioning
 * by id, coordinates, radius or source. It also has gesture and street-name toggles, listener
 * registration, and conversion between a_2 values and ObjectWrapper.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import annotations.NonNull;
import annotations.Nullable;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import app.maps.model.StreetViewLocation;
import app.maps.model.StreetViewSource;
import wrapper.ObjectWrapper;

public interface StreetViewPanoramaDelegate extends IInterface {

    @NonNull
    com.google.android.gms.maps.model.a_2 unwrapModel(@NonNull ObjectWrapper wrappedModel) throws RemoteException;

    @Nullable
    ObjectWrapper wrapModel(@NonNull com.google.android.gms.maps.model.a_2 model) throws RemoteException;

    /**
     * The camera is required, and the duration is a long.
     */
    void animatePanoramaCamera(@NonNull StreetViewPanoramaCamera camera, long durationMs) throws RemoteException;

    @NonNull
    StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException;

    @NonNull
    StreetViewLocation getPanoramaLocation() throws RemoteException;

    boolean isPanningEnabled() throws RemoteException;

    boolean isStreetNamesEnabled() throws RemoteException;

    boolean isUserNavigationEnabled() throws RemoteException;

    boolean isZoomEnabled() throws RemoteException;

    /**
     * The annotations allow each listener setter to take null. Each setter takes exactly the
     * listener type in its signature.
     */
    void setOnStreetViewChangeListener(@Nullable StreetViewLongClickListener listener) throws RemoteException;

    void setOnStreetViewLoadedListener(@Nullable StreetViewChangeListener listener) throws RemoteException;

    void setOnStreetViewPanoramaCameraChangeListener(@Nullable StreetViewClickListener listener) throws RemoteException;

    void setOnStreetViewPanoramaClickListener(@Nullable OnStreetViewPanoramaCameraChangeListener listener) throws RemoteException;

    void setPanningEnabled(boolean enabled) throws RemoteException;

    /**
     * Selects a panorama by an id string instead of by coordinates.
     */
    void setPanoramaId(@NonNull String panoramaId) throws RemoteException;

    void setPosition(@NonNull LatLng position) throws RemoteException;

    /**
     * The radius is an int passed with the position. The source variants add a nullable
     * StreetViewSource.
     */
    void setPositionWithRadius(@NonNull LatLng source, int radius) throws RemoteException;

    void setPositionWithRadiusAndSource(@NonNull LatLng source, int radius, @Nullable StreetViewSource streetViewSource) throws RemoteException;

    void setPositionWithSource(@NonNull LatLng position, @Nullable StreetViewSource streetViewSource) throws RemoteException;

    void setStreetNamesEnabled(boolean enabled) throws RemoteException;

    void setUserNavigationEnabled(boolean enabled) throws RemoteException;

    void setZoomEnabled(boolean enabled) throws RemoteException;
}

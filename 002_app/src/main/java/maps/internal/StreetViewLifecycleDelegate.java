/*
 * Remote interface for a panorama host. It covers setup, view creation, lifecycle callbacks and
 * saved state. It also gives access to a StreetViewPanoramaDelegate, either directly or through a
 * StreetViewReadyCallback.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import annotations.NonNull;
import annotations.Nullable;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import wrapper.ObjectWrapper;

public interface StreetViewLifecycleDelegate extends IInterface {

    void clear() throws RemoteException;

    /**
     * Returns nothing. The delegate reaches the caller through the callback's onStreetViewReady.
     */
    void getStreetViewAsync(StreetViewReadyCallback readyCallback) throws RemoteException;

    /**
     * The context travels as an ObjectWrapper. The options and the saved state may both be null.
     */
    void initialize(@NonNull ObjectWrapper context, @Nullable StreetViewPanoramaOptions options, @Nullable Bundle savedInstanceState) throws RemoteException;

    boolean isReady() throws RemoteException;

    void onCreate(@NonNull Bundle savedInstanceState) throws RemoteException;

    @NonNull
    ObjectWrapper onCreateView(@NonNull ObjectWrapper layoutInflater, @NonNull ObjectWrapper viewGroupFacade, @NonNull Bundle savedInstanceState) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle outState) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    @NonNull
    StreetViewPanoramaDelegate getStreetViewPanorama() throws RemoteException;
}

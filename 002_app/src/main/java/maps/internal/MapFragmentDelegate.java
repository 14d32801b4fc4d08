/*
 * Binder interface for a map hosted as a fragment. It takes lifecycle calls, creates the view from
 * wrapped inflater and container objects, and hands out the map either directly through
 * getGoogleMap or later through getMapAsync. initialize takes the wrapped activity along with
 * optional map options.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import wrapper.ObjectWrapper;

import annotation.NonNull;
import annotation.Nullable;

public interface MapFragmentDelegate extends IInterface {
    @NonNull
    public abstract GoogleMapDelegate getGoogleMap() throws RemoteException;

    /**
     * isReady returns a flag, while getMapAsync delivers the map to a MapReadyCallback instead,
     * whose stub is defined in this package.
     */
    public abstract boolean isReady() throws RemoteException;

    public abstract void getMapAsync(MapReadyCallback callback) throws RemoteException;

    public abstract void onInflate(@NonNull Bundle state) throws RemoteException;

    public abstract void onCreate(@NonNull Bundle state) throws RemoteException;

    /**
     * getStringFromResource takes a non-null key and is annotated to return a non-null string.
     */
    @NonNull
    public abstract String getStringFromResource(@NonNull String key) throws RemoteException;

    /**
     * onCreateView takes and returns ObjectWrapper values, so views cross this interface only in
     * wrapped form; the state bundle is required.
     */
    @NonNull
    public abstract ObjectWrapper onCreateView(@NonNull ObjectWrapper inflater, @NonNull ObjectWrapper container, @NonNull Bundle state) throws RemoteException;

    public abstract void onDestroyView() throws RemoteException;

    public abstract void onStart() throws RemoteException;

    public abstract void onResume() throws RemoteException;

    public abstract void onEnterAmbient() throws RemoteException;

    public abstract void onPause() throws RemoteException;

    public abstract void onStop() throws RemoteException;

    public abstract void onSaveInstanceState(@NonNull Bundle outState) throws RemoteException;

    public abstract void onDestroy() throws RemoteException;

    /**
     * initialize takes a wrapped activity, a GoogleMapOptions that may be null, and a state bundle
     * that must not be null.
     */
    public abstract void initialize(@NonNull ObjectWrapper activity, @Nullable GoogleMapOptions options, @NonNull Bundle state) throws RemoteException;

    public abstract void onLowMemory() throws RemoteException;
}

/*
 * Binder interface for a map hosted in a view. It forwards lifecycle calls, returns the view in
 * wrapped form, and provides the map either directly through getGoogleMap or through getMapAsync.
 * Unlike MapFragmentDelegate, it has no view-creation or initialize call.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

import annotation.NonNull;

public interface MapViewDelegate extends IInterface {
    @NonNull
    public abstract GoogleMapDelegate getGoogleMap() throws RemoteException;

    /**
     * The view is returned as a non-null ObjectWrapper rather than as a View type.
     */
    @NonNull
    public abstract ObjectWrapper getView() throws RemoteException;

    public abstract void onInflate(@NonNull Bundle state) throws RemoteException;

    public abstract void onCreate(@NonNull Bundle state) throws RemoteException;

    public abstract void onStart() throws RemoteException;

    public abstract void onResume() throws RemoteException;

    public abstract void onEnterAmbient() throws RemoteException;

    public abstract void onPause() throws RemoteException;

    public abstract void onStop() throws RemoteException;

    public abstract void onDestroy() throws RemoteException;

    public abstract void onSaveInstanceState(@NonNull Bundle outState) throws RemoteException;

    public abstract void onLowMemory() throws RemoteException;

    /**
     * Delivers the map through a MapReadyCallback, the same mechanism that GoogleMapDelegate and
     * MapFragmentDelegate use.
     */
    public abstract void getMapAsync(MapReadyCallback callback) throws RemoteException;
}

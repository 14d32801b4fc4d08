/*
 * Binder interface that converts between map coordinates and screen points and reports the visible
 * region.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import app.maps.model.VisibleRegion;

import wrapper.ObjectWrapper;

import annotation.NonNull;

public interface ProjectionDelegate extends IInterface {
    @NonNull
    public abstract VisibleRegion getVisibleRegion() throws RemoteException;

    /**
     * Screen points cross this interface as ObjectWrapper values in both directions, while
     * positions are plain LatLng.
     */
    @NonNull
    public abstract LatLng fromScreenLocation(@NonNull ObjectWrapper point) throws RemoteException;

    @NonNull
    public abstract ObjectWrapper toScreenLocation(@NonNull LatLng position) throws RemoteException;
}

/*
 * Binder interface with a single callback that receives a StreetViewLocation whenever the panorama
 * change is reported.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.model.StreetViewLocation;

public interface StreetViewChangeListener extends IInterface {
    public abstract void onStreetViewPanoramaChange(StreetViewLocation location) throws RemoteException;
}

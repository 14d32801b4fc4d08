/*
 * Binder interface with one callback, onMapLoaded, which takes no arguments.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapLoadedCallback extends IInterface {
    public abstract void onMapLoaded() throws RemoteException;
}

/*
 * Binder interface that pairs activate, which hands over an OnLocationChangeListener, with
 * deactivate, which takes nothing; either call may throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface ActivationListener extends IInterface {
    public abstract void activate(OnLocationChangeListener listener) throws RemoteException;

    public abstract void deactivate() throws RemoteException;
}

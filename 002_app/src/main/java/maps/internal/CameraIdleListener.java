/*
 * Binder interface with one callback, onCameraIdle, which takes no arguments and may throw
 * RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraIdleListener extends IInterface {
    public abstract void onCameraIdle() throws RemoteException;
}

/*
 * Binder interface with one callback, onCameraMoveCanceled, which takes no arguments and may throw
 * RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveCanceledListener extends IInterface {
  public abstract void onCameraMoveCanceled() throws RemoteException;
}

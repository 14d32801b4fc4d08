/*
 * Callback interface invoked over Binder whenever the camera moves, taking no arguments.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveListener extends IInterface {
    void onCameraMove() throws RemoteException;
}

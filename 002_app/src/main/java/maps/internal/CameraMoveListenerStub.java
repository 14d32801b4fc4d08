/*
 * Binder receiver for camera-move events. Transaction code 1 reads nothing, calls onCameraMove and
 * then writes a success header to the reply. Any other code returns false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;

public abstract class CameraMoveListenerStub extends BinderStub implements CameraMoveListener {
    public CameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }

        onCameraMove();

        out.writeNoException();

        return true;
    }
}

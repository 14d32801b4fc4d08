/*
 * Subclasses supply onCameraIdle. dispatchTransact maps transaction code 1 to that call without
 * reading any arguments from the parcel.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;

public abstract class CameraIdleListenerStub extends BinderStub implements CameraIdleListener {
    public CameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                this.onCameraIdle();
                // Written only after the callback returns, so the reply reports success only when
                // onCameraIdle completed without throwing.
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}

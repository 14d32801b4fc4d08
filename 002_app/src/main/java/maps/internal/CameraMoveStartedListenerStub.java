/*
 * Binder receiver for camera-move-start events. Transaction 1 unpacks one int reason and passes it
 * to onCameraMoveStarted, and any other code returns false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;
import maps.delegate.ParcelHelper;

public abstract class CameraMoveStartedListenerStub extends BinderStub implements CameraMoveStartedListener {
    public CameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    public final boolean dispatchTransact(int transaction, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (transaction != 1) {
            return false;
        }

        // The reason is the only argument, so it is read before checkNoDataAvail runs on the
        // request parcel.
        int reason = parcel.readInt();
        ParcelHelper.checkNoDataAvail(parcel);

        onCameraMoveStarted(reason);

        reply.writeNoException();

        return true;
    }
}

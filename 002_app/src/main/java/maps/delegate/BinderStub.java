/*
 * Base for server-side binder objects: it registers itself as the local interface for a
 * descriptor, checks the interface token of each incoming call, and passes the call on to
 * dispatchTransact.
 */
package maps.delegate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the user transaction range are handled by Binder itself
        if (i <= 16777215) {
            // enforceInterface reads the token that RemoteProxy.newParcelWithToken writes first,
            // and throws SecurityException when the token does not match this object's descriptor.
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        }
        return dispatchTransact(i, parcel, parcel2, i2);
    }
}

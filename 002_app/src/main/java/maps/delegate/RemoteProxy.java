/*
 * Base for client proxies. It holds the remote binder and its interface descriptor, builds request
 * parcels that begin with that descriptor, and sends them with either of two calls. transactVoid
 * discards the reply, while transactForReply returns it for the caller to read and recycle. Both
 * calls recycle the request parcel, so callers must not reuse it.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    public final Parcel newParcelWithToken() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void transactVoid(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            // readException throws if the remote side wrote an exception into the reply, so remote
            // errors reach the caller.
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    public final Parcel transactForReply(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            // On success the reply leaves this method unrecycled; here it is recycled only when a
            // runtime exception aborts the call.
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}

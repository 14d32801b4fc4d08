/*
 * Binder receiver for marker clicks. Transaction 1 reads the marker's strong binder, wraps it via
 * MarkerStub.asInterface and calls onMarkerClick. The boolean result is returned in the reply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;
import maps.delegate.IMarkerDelegate;
import maps.delegate.MarkerStub;
import maps.delegate.ParcelHelper;

public abstract class MarkerClickListenerStub extends BinderStub implements MarkerClickListener {
    public MarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean dispatchTransact(int transaction, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (transaction != 1) {
            return false;
        }

        IMarkerDelegate iMarkerDelegate = MarkerStub.asInterface(parcel.readStrongBinder());
        ParcelHelper.checkNoDataAvail(parcel);

        boolean onMarkerClick = onMarkerClick(iMarkerDelegate);

        reply.writeNoException();
        // The result goes after the success header as an int, 1 for true and 0 for false, because
        // the caller reads the header first.
        reply.writeInt(onMarkerClick ? 1 : 0);

        return true;
    }
}

/*
 * Receiving side of StreetViewLongClickListener: dispatchTransact decodes transaction code 1 into
 * a call to onStreetViewPanoramaLongClick.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;
import maps.delegate.ParcelHelper;

public abstract class StreetViewLongClickListenerStub extends BinderStub implements StreetViewLongClickListener {
    public StreetViewLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Same decoding as the click stub: the argument is read with its CREATOR and cast,
                // then enforceNoDataAvail runs before the listener is called.
                com.google.android.gms.maps.model.a_2 orientation = (com.google.android.gms.maps.model.a_2) ParcelHelper.readParcelable(data,
                        com.google.android.gms.maps.model.a_2.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                this.onStreetViewPanoramaLongClick(orientation);
                reply.writeNoException();
                return true;
            default:
                // Codes other than 1 return false and leave the reply untouched, so the
                // transaction is left unhandled by this stub.
                return false;
        }
    }
}

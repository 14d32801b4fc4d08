/*
 * Receiving side of StreetViewClickListener: dispatchTransact decodes transaction code 1 into a
 * call to onStreetViewPanoramaClick.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;
import maps.delegate.ParcelHelper;

public abstract class StreetViewClickListenerStub extends BinderStub implements StreetViewClickListener {
    public StreetViewClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // The argument is read through ParcelHelper.readParcelable with the type's CREATOR
                // and cast back; enforceNoDataAvail follows before the callback.
                com.google.android.gms.maps.model.a_2 orientation = (com.google.android.gms.maps.model.a_2) ParcelHelper.readParcelable(data,
                        com.google.android.gms.maps.model.a_2.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                this.onStreetViewPanoramaClick(orientation);
                // Reached only if the callback returns normally, so the reply reports success only
                // then.
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}

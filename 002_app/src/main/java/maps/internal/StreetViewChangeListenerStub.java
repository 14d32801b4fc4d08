/*
 * Receiving side of StreetViewChangeListener: dispatchTransact reads a StreetViewLocation for
 * transaction code 1 and passes it to the subclass's onStreetViewPanoramaChange.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.model.StreetViewLocation;

import maps.delegate.BinderStub;
import maps.delegate.ParcelHelper;

public abstract class StreetViewChangeListenerStub extends BinderStub implements StreetViewChangeListener {
    public StreetViewChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // The location is read and enforceNoDataAvail is called before the listener runs,
                // so parcel handling is complete first.
                StreetViewLocation location = (StreetViewLocation) ParcelHelper.readParcelable(data, StreetViewLocation.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                this.onStreetViewPanoramaChange(location);
                // Written only after the callback returns normally; an exception from the listener
                // leaves dispatchTransact without it.
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}

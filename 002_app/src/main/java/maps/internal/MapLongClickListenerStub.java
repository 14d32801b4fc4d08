/*
 * Receiving side of MapLongClickListener: dispatchTransact decodes transaction code 1 by reading a
 * LatLng and passing it to the subclass's onMapLongClick.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import maps.delegate.BinderStub;
import maps.delegate.ParcelHelper;

public abstract class MapLongClickListenerStub extends BinderStub implements MapLongClickListener {
    public MapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // The point is read and enforceNoDataAvail is called before the listener runs, so
                // parcel handling is done before the callback.
                LatLng point = (LatLng) ParcelHelper.readParcelable(data, LatLng.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                this.onMapLongClick(point);
                // Reached only when onMapLongClick returns normally; a thrown exception skips the
                // success reply.
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}

/*
 * Client proxy that asks the remote map whether indoor views (code 2) and my-location (code 1) are
 * supported. Each query sends only the interface token, reads a boolean through
 * ParcelHelper.readBoolean, and then recycles the reply.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MapCapabilitiesProxy extends RemoteProxy implements IMapCapabilitiesDelegate {
    public MapCapabilitiesProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IMapCapabilitiesDelegate");
    }

    @Override
    public final boolean isIndoorSupported() throws RemoteException {
        Parcel transactForReply = transactForReply(2, newParcelWithToken());
        boolean readBoolean = ParcelHelper.readBoolean(transactForReply);
        // The caller must recycle the reply, because transactForReply returns it without recycling
        // it on success.
        transactForReply.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isMyLocationSupported() throws RemoteException {
        Parcel transactForReply = transactForReply(1, newParcelWithToken());
        boolean readBoolean = ParcelHelper.readBoolean(transactForReply);
        transactForReply.recycle();
        return readBoolean;
    }
}

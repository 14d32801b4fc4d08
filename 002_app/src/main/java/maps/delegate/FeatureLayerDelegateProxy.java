/*
 * Client side of the feature layer interface. Getters send an empty request and read one value
 * from the reply. The listener and style calls write the callback as a strong interface and use
 * transactVoid, so they read nothing back. The codes are id 1, enabled 2, style factory 3, remove
 * listener 4, add listener 5 and type 6, and the remote side must use the same numbering.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FeatureLayerDelegateProxy extends RemoteProxy implements FeatureLayerDelegate {
    public FeatureLayerDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IFeatureLayerDelegate");
    }

    @Override // maps.delegate.FeatureLayerDelegate
    public final String getId() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(1, newParcelWithToken);
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // maps.delegate.FeatureLayerDelegate
    public final void addListener(FeatureListener featureListener) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // Adding and removing a listener share the same argument layout and differ only in code (5
        // and 4), so swapping the codes would swap the two operations.
        ParcelHelper.writeStrongInterface(newParcelWithToken, featureListener);
        transactVoid(5, newParcelWithToken);
    }

    @Override // maps.delegate.FeatureLayerDelegate
    public final String getType() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(6, newParcelWithToken);
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // maps.delegate.FeatureLayerDelegate
    public final void removeListener(FeatureListener featureListener) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        ParcelHelper.writeStrongInterface(newParcelWithToken, featureListener);
        transactVoid(4, newParcelWithToken);
    }

    @Override // maps.delegate.FeatureLayerDelegate
    public final boolean isEnabled() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(2, newParcelWithToken);
        // The flag is decoded by ParcelHelper.readBoolean, and the reply is recycled only after
        // that read.
        boolean enabled = ParcelHelper.readBoolean(transactForReply);
        transactForReply.recycle();
        return enabled;
    }

    @Override // maps.delegate.FeatureLayerDelegate
    public final void setStyleFactory(TileCallback tileCallback) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // A null callback, which the interface permits, is passed to the helper without a check.
        ParcelHelper.writeStrongInterface(newParcelWithToken, tileCallback);
        transactVoid(3, newParcelWithToken);
    }
}

/*
 * Client side of the feature interface. Each getter sends a request with no arguments under its
 * own transaction code, reads a single value from the reply, and recycles the reply before
 * returning. The codes are z-index 1, title 2, snippet 3, id 4 and properties 5. The remote
 * dispatch must use the same numbering, or a getter decodes a value of the wrong type.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public final class FeatureDelegateProxy extends RemoteProxy implements FeatureDelegate {
    public FeatureDelegateProxy(IBinder iBinder) {
        // FeatureStub.asInterface and StyleFactoryStub use this same descriptor string to look for
        // a local implementation, so all three must stay identical.
        super(iBinder, "com.google.android.gms.maps.model.internal.IFeatureDelegate");
    }

    @Override // maps.delegate.FeatureDelegate
    public final String getId() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(4, newParcelWithToken);
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // maps.delegate.FeatureDelegate
    public final String getTitle() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(2, newParcelWithToken);
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // maps.delegate.FeatureDelegate
    public final int getZIndex() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(1, newParcelWithToken);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override // maps.delegate.FeatureDelegate
    public final String getSnippet() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(3, newParcelWithToken);
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // maps.delegate.FeatureDelegate
    public final Map getProperties() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(5, newParcelWithToken);
        // The reply is parsed into a HashMap before it is recycled, because a recycled Parcel must
        // not be read again.
        HashMap properties = ParcelHelper.readHashMap(transactForReply);
        transactForReply.recycle();
        return properties;
    }
}

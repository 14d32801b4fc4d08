/*
 * Server side of the style callback. It answers transaction code 1 by resolving the incoming
 * feature binder, asking the subclass's getTile for a style, and writing that result to the reply.
 * Any other code returns false.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.model.StyleResult;

public abstract class StyleFactoryStub extends BinderStub implements TileCallback {
    public StyleFactoryStub() {
        super("com.google.android.gms.maps.model.internal.IStyleFactory");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // A null binder gives a null feature. Otherwise a local FeatureDelegate is used directly,
        // or the binder is wrapped in a new proxy.
        IBinder iBinderReadStrongBinder = data.readStrongBinder();
        FeatureDelegate featureDelegateProxy;
        if (iBinderReadStrongBinder == null) {
            featureDelegateProxy = null;
        } else {
            IInterface iInterfaceQueryLocalInterface = iBinderReadStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IFeatureDelegate");
            if (iInterfaceQueryLocalInterface instanceof FeatureDelegate) {
                featureDelegateProxy = (FeatureDelegate) iInterfaceQueryLocalInterface;
            } else {
                featureDelegateProxy = new FeatureDelegateProxy(iBinderReadStrongBinder);
            }
        }
        ParcelHelper.enforceNoDataAvail(data);
        StyleResult styleResult = getTile(featureDelegateProxy);
        // The no-exception header goes before the result, since the caller reads the status first.
        reply.writeNoException();
        ParcelHelper.writeParcelableResult(reply, styleResult);
        return true;
    }
}

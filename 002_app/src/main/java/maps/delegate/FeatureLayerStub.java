/*
 * Base for local feature layer implementations, plus a factory that turns a raw IBinder into a
 * FeatureLayerDelegate.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class FeatureLayerStub extends BinderStub implements FeatureLayerDelegate {
    protected FeatureLayerStub() {
        super(null);
    }

    public static FeatureLayerDelegate asInterface(IBinder obj) {
        FeatureLayerDelegate featureLayerDelegate;
        if (obj == null) {
            return null;
        }
        // A null binder yields null. An object in this process registered under the descriptor is
        // returned as it is. Anything else, including a binder with no local owner, is wrapped in
        // a new FeatureLayerDelegateProxy.
        IInterface iInterfaceQueryLocalInterface = obj.queryLocalInterface("com.google.android.gms.maps.model.internal.IFeatureLayerDelegate");
        if (iInterfaceQueryLocalInterface instanceof FeatureLayerDelegate) {
            featureLayerDelegate = (FeatureLayerDelegate) iInterfaceQueryLocalInterface;
        } else {
            featureLayerDelegate = new FeatureLayerDelegateProxy(obj);
        }
        return featureLayerDelegate;
    }
}

/*
 * Base for local feature implementations, with asInterface resolving an IBinder to a
 * FeatureDelegate.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class FeatureStub extends BinderStub implements FeatureDelegate {
    protected FeatureStub() {
        super(null);
    }

    public static FeatureDelegate asInterface(IBinder obj) {
        FeatureDelegate featureDelegate;
        if (obj == null) {
            return null;
        }
        // This is the same lookup StyleFactoryStub performs inline. A local match is returned
        // directly; otherwise each call creates a new FeatureDelegateProxy, and null maps to null.
        IInterface iInterfaceQueryLocalInterface = obj.queryLocalInterface("com.google.android.gms.maps.model.internal.IFeatureDelegate");
        if (iInterfaceQueryLocalInterface instanceof FeatureDelegate) {
            featureDelegate = (FeatureDelegate) iInterfaceQueryLocalInterface;
        } else {
            featureDelegate = new FeatureDelegateProxy(obj);
        }
        return featureDelegate;
    }
}

/*
 * asInterface maps a null binder to null and returns a local IMapCapabilitiesDelegate when
 * queryLocalInterface yields one. Any other binder is wrapped in a MapCapabilitiesProxy.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MapCapabilitiesStub extends BinderStub implements IMapCapabilitiesDelegate {
    public static IMapCapabilitiesDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMapCapabilitiesDelegate");
        if (queryLocalInterface instanceof IMapCapabilitiesDelegate) {
            return (IMapCapabilitiesDelegate) queryLocalInterface;
        }
        return new MapCapabilitiesProxy(iBinder);
    }

    protected MapCapabilitiesStub() {
        super(null);
    }
}

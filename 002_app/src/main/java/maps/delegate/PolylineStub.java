/*
 * Base for local polyline implementations, with asInterface resolving an IBinder to a
 * PolylineDelegate.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolylineStub extends BinderStub implements PolylineDelegate {
    protected PolylineStub() {
        super(null);
    }

    public static PolylineDelegate asInterface(IBinder obj) {
        PolylineDelegate polylineDelegate;
        if (obj == null) {
            return null;
        }
        // queryLocalInterface returns null for a binder with no local owner, which fails the
        // instanceof test and produces a new PolylineDelegateProxy. A null binder has already
        // returned null before this lookup.
        IInterface iInterfaceQueryLocalInterface = obj.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
        if (iInterfaceQueryLocalInterface instanceof PolylineDelegate) {
            polylineDelegate = (PolylineDelegate) iInterfaceQueryLocalInterface;
        } else {
            polylineDelegate = new PolylineDelegateProxy(obj);
        }
        return polylineDelegate;
    }
}

/*
 * asInterface returns null for a null binder, and returns the local IMarkerDelegate when
 * queryLocalInterface finds one. Otherwise it wraps the binder in a MarkerProxy.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerStub extends BinderStub implements IMarkerDelegate {
    public static IMarkerDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (queryLocalInterface instanceof IMarkerDelegate) {
            return (IMarkerDelegate) queryLocalInterface;
        }
        return new MarkerProxy(iBinder);
    }

    protected MarkerStub() {
        super(null);
    }
}

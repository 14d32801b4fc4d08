/*
 * asInterface returns null for a null binder, and returns the local IIndoorLevelDelegate when
 * queryLocalInterface finds one. Otherwise it wraps the binder in an IndoorLevelDelegateProxy.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class IndoorLevelDelegateStub extends BinderStub implements IIndoorLevelDelegate {
    public static IIndoorLevelDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
        if (queryLocalInterface instanceof IIndoorLevelDelegate) {
            return (IIndoorLevelDelegate) queryLocalInterface;
        }
        return new IndoorLevelDelegateProxy(iBinder);
    }

    protected IndoorLevelDelegateStub() {
        super(null);
    }
}

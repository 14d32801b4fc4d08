/*
 * Turns an IBinder into an IndoorBuildingDelegate: null stays null, a local implementation
 * registered under the descriptor is returned as is, and any other binder gets an
 * IndoorBuildingProxy.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class IndoorBuildingStub extends BinderStub implements IndoorBuildingDelegate {
    public static IndoorBuildingDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
        if (queryLocalInterface instanceof IndoorBuildingDelegate) {
            return (IndoorBuildingDelegate) queryLocalInterface;
        }
        return new IndoorBuildingProxy(iBinder);
    }

    /**
     * Passes null to BinderStub rather than the descriptor string.
     */
    protected IndoorBuildingStub() {
        super(null);
    }
}

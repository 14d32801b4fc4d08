/*
 * Base for local polygon implementations, with asInterface resolving an IBinder to a
 * PolygonDelegate.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolygonStub extends BinderStub implements PolygonDelegate {
    protected PolygonStub() {
        super(null);
    }

    public static PolygonDelegate asInterface(IBinder obj) {
        PolygonDelegate polygonDelegate;
        if (obj == null) {
            return null;
        }
        // A local object that matches the descriptor is cast and returned. Otherwise each call
        // wraps the binder in a new PolygonProxy, so two calls give two distinct proxies.
        IInterface iInterfaceQueryLocalInterface = obj.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
        if (iInterfaceQueryLocalInterface instanceof PolygonDelegate) {
            polygonDelegate = (PolygonDelegate) iInterfaceQueryLocalInterface;
        } else {
            polygonDelegate = new PolygonProxy(obj);
        }
        return polygonDelegate;
    }
}

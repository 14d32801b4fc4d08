/*
 * asInterface turns a raw IBinder into an IBitmapDescriptorFactoryDelegate. Null stays null. A
 * binder whose queryLocalInterface yields an implementation is returned as that object directly.
 * Any other binder is wrapped in a BitmapDescriptorFactoryProxy, which marshals each call.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryStub extends BinderStub implements IBitmapDescriptorFactoryDelegate {
    public static IBitmapDescriptorFactoryDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        if (queryLocalInterface instanceof IBitmapDescriptorFactoryDelegate) {
            return (IBitmapDescriptorFactoryDelegate) queryLocalInterface;
        }
        return new BitmapDescriptorFactoryProxy(iBinder);
    }

    protected BitmapDescriptorFactoryStub() {
        super(null);
    }
}

/*
 * Wraps an IBinder as a TileOverlayDelegate: null gives null, a same-process implementation is
 * returned directly, and any other binder gets a TileOverlayProxy.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class TileOverlayStub extends BinderStub implements TileOverlayDelegate {
    public static TileOverlayDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
        if (queryLocalInterface instanceof TileOverlayDelegate) {
            return (TileOverlayDelegate) queryLocalInterface;
        }
        return new TileOverlayProxy(iBinder);
    }

    protected TileOverlayStub() {
        // BinderStub receives null here, not the interface descriptor.
        super(null);
    }
}

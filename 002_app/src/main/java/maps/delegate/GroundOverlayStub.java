/*
 * Turns a raw IBinder into a GroundOverlayDelegate: a same-process binder comes back as its own
 * implementation, and any other binder is wrapped in a GroundOverlayProxy.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class GroundOverlayStub extends BinderStub implements GroundOverlayDelegate {
    /**
     * Returns null for a null binder. A local implementation registered under the descriptor is
     * returned directly, so a same-process call skips parceling.
     */
    public static GroundOverlayDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
        if (queryLocalInterface instanceof GroundOverlayDelegate) {
            return (GroundOverlayDelegate) queryLocalInterface;
        }
        return new GroundOverlayProxy(iBinder);
    }

    protected GroundOverlayStub() {
        super(null);
    }
}

/*
 * Callback for marker clicks that returns a boolean, which is sent back to the caller.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.delegate.IMarkerDelegate;

public interface MarkerClickListener extends IInterface {
    boolean onMarkerClick(IMarkerDelegate markerDelegate) throws RemoteException;
}

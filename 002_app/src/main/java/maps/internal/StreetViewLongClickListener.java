/*
 * Binder interface with one callback, onStreetViewPanoramaLongClick, which takes a single
 * orientation argument.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewLongClickListener extends IInterface {
    public abstract void onStreetViewPanoramaLongClick(com.google.android.gms.maps.model.a_2 orientation) throws RemoteException;
}

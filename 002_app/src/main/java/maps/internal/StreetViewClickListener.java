/*
 * Binder interface with one callback, onStreetViewPanoramaClick, which takes a single orientation
 * argument.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewClickListener extends IInterface {
  public abstract void onStreetViewPanoramaClick(com.google.android.gms.maps.model.a_2 orientation) throws RemoteException;
}

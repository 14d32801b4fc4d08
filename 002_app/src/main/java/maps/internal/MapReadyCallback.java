/*
 * Binder interface with one callback that receives the GoogleMapDelegate once it is available.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapReadyCallback extends IInterface {
  void onMapReady(GoogleMapDelegate map) throws RemoteException;
}

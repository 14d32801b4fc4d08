/*
 * Binder interface with a single callback that receives the LatLng point of a map click.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MapClickListener extends IInterface {
  public abstract void onMapClick(LatLng point) throws RemoteException;
}

/*
 * Binder interface with a single callback that receives the LatLng point of a map long click.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MapLongClickListener extends IInterface {
  public abstract void onMapLongClick(LatLng point) throws RemoteException;
}

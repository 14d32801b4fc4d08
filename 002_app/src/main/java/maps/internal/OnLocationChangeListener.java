/*
 * Callback interface that receives each new Location pushed by a location source.
 */
package maps.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnLocationChangeListener extends IInterface {
	public void onLocationChanged(Location location) throws RemoteException;
}

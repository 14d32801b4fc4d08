/*
 * Callback interface receiving the new street view panorama camera whenever that camera changes.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public interface OnStreetViewPanoramaCameraChangeListener extends IInterface {
	public void onStreetViewPanoramaCameraChange(StreetViewPanoramaCamera camera) throws RemoteException;
}

/*
 * Callback interface invoked with the delegate of the polyline that was clicked.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.delegate.PolylineDelegate;

public interface OnPolylineClickListener extends IInterface {
	public void onPolylineClick(PolylineDelegate polyline) throws RemoteException;
}

/*
 * Callback interface that is told when map capabilities change, receiving a delegate it can query.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.delegate.IMapCapabilitiesDelegate;

public interface OnMapCapabilitiesChangedListener extends IInterface {
	public void onMapCapabilitiesChanged(IMapCapabilitiesDelegate capabilities) throws RemoteException;
}

/*
 * Callback interface that is asked for a marker's custom info window contents or whole window,
 * each returned wrapped in an ObjectWrapper.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

import maps.delegate.IMarkerDelegate;

public interface InfoWindowAdapter extends IInterface {
	public ObjectWrapper getInfoContents(IMarkerDelegate marker) throws RemoteException;
	public ObjectWrapper getInfoWindow(IMarkerDelegate marker) throws RemoteException;
}

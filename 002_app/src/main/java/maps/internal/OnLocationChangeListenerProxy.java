/*
 * Sends location updates to a remote listener. onLocationChanged writes the Location as a
 * parcelable under transaction code 2 and reads no reply value, so the listener receives a copy
 * rather than the caller's object.
 */
package maps.internal;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.ParcelHelper;
import maps.delegate.RemoteProxy;

public final class OnLocationChangeListenerProxy extends RemoteProxy implements OnLocationChangeListener {
	public OnLocationChangeListenerProxy(IBinder remote) {
		super(remote, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
	}

	@Override
	public final void onLocationChanged(Location location) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeParcelable(parcel, location);
		transactVoid(2, parcel);
	}
}

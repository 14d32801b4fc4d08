/*
 * Receiving end of a location source. Code 1 decodes an optional change listener and passes it to
 * activate, and code 2 calls deactivate without reading arguments. Other codes return false.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;
import maps.delegate.ParcelHelper;

public abstract class LocationSourceDelegateStub extends BinderStub implements ActivationListener {
	public LocationSourceDelegateStub() {
		super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
	}

	@Override
	public final boolean dispatchTransact(int transactionId, Parcel in, Parcel out, int flags) throws RemoteException {
		switch (transactionId) {
			case 1:
				IBinder binder = in.readStrongBinder();
				OnLocationChangeListener listener;
				// A null binder gives activate a null listener instead of a proxy.
				if (binder == null) {
					listener = null;
				} else {
					IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
					// A same-process listener is used directly; a remote one is wrapped in
					// OnLocationChangeListenerProxy so the source can push locations back across
					// the binder.
					listener = local instanceof OnLocationChangeListener ? (OnLocationChangeListener) local
							: new OnLocationChangeListenerProxy(binder);
				}
				
				ParcelHelper.enforceNoDataAvail(in);
				activate(listener);
				out.writeNoException();
				return true;
			case 2:
				deactivate();
				out.writeNoException();
				return true;
			default:
				return false;
		}
	}
}

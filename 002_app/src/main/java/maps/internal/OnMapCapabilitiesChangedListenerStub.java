/*
 * Receiving end of the capabilities listener. Code 1 turns the incoming binder into an
 * IMapCapabilitiesDelegate through MapCapabilitiesStub and hands it to onMapCapabilitiesChanged.
 * Any other code returns false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;
import maps.delegate.IMapCapabilitiesDelegate;
import maps.delegate.MapCapabilitiesStub;
import maps.delegate.ParcelHelper;

public abstract class OnMapCapabilitiesChangedListenerStub extends BinderStub implements OnMapCapabilitiesChangedListener {
	public OnMapCapabilitiesChangedListenerStub() {
		super("com.google.android.gms.maps.internal.IOnMapCapabilitiesChangedListener");
	}

	@Override
	public final boolean dispatchTransact(int transactionId, Parcel in, Parcel out, int flags) throws RemoteException {
		switch (transactionId) {
			case 1:
				IMapCapabilitiesDelegate capabilities = MapCapabilitiesStub.asInterface(in.readStrongBinder());
				ParcelHelper.enforceNoDataAvail(in);
				onMapCapabilitiesChanged(capabilities);
				// The callback returns nothing, so the success header is the whole reply.
				out.writeNoException();
				return true;
			default:
				return false;
		}
	}
}

/*
 * Receiving end of InfoWindowAdapter. dispatchTransact decodes code 1 for getInfoContents and code
 * 2 for getInfoWindow, calls the subclass method and writes its result into the reply. Any other
 * code returns false and calls nothing.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

import maps.delegate.BinderStub;
import maps.delegate.IMarkerDelegate;
import maps.delegate.MarkerStub;
import maps.delegate.ParcelHelper;

public abstract class InfoWindowAdapterStub extends BinderStub implements InfoWindowAdapter{
	public InfoWindowAdapterStub() {
		super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
	}

	@Override
	public final boolean dispatchTransact(int transactionId, Parcel in, Parcel out, int flags) throws RemoteException {
		switch(transactionId) {
			case 1:
				// The marker arrives as a binder and is wrapped through MarkerStub before it
				// reaches the subclass.
				IMarkerDelegate delegate = MarkerStub.asInterface(in.readStrongBinder());
				ParcelHelper.enforceNoDataAvail(in);
				ObjectWrapper contents = getInfoContents(delegate);
				// The success header precedes the result, so the caller's exception check consumes
				// it before reading the wrapper binder.
				out.writeNoException();
				ParcelHelper.writeStrongInterface(out, contents);
				return true;
			case 2:
				delegate = MarkerStub.asInterface(in.readStrongBinder());
				ParcelHelper.enforceNoDataAvail(in);
				contents = getInfoWindow(delegate);
				out.writeNoException();
				ParcelHelper.writeStrongInterface(out, contents);
				return true;
			default:
				return false;
		}
	}
}

/*
 * Receiving end of the polyline click listener. Code 1 wraps the incoming binder as a
 * PolylineDelegate through PolylineStub and passes it to onPolylineClick. Other codes return
 * false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;
import maps.delegate.ParcelHelper;
import maps.delegate.PolylineDelegate;
import maps.delegate.PolylineStub;

public abstract class OnPolylineClickListenerStub extends BinderStub implements OnPolylineClickListener {
	public OnPolylineClickListenerStub() {
		super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
	}

	@Override
	public final boolean dispatchTransact(int transactionId, Parcel in, Parcel out, int flags) throws RemoteException {
		switch (transactionId) {
			case 1:
				// The clicked polyline arrives as a binder reference, so the listener can call
				// back into the same remote polyline.
				PolylineDelegate polyline = PolylineStub.asInterface(in.readStrongBinder());
				ParcelHelper.enforceNoDataAvail(in);
				onPolylineClick(polyline);
				out.writeNoException();
				return true;
			default:
				return false;
		}
	}
}

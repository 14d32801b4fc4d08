/*
 * Receiving end of the panorama camera listener. Code 1 decodes the camera and passes it to
 * onStreetViewPanoramaCameraChange, then writes an empty success reply. Other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import maps.delegate.BinderStub;
import maps.delegate.ParcelHelper;

public abstract class OnStreetViewPanoramaCameraChangeListenerStub extends BinderStub implements OnStreetViewPanoramaCameraChangeListener {
	public OnStreetViewPanoramaCameraChangeListenerStub() {
		super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
	}

	@Override
	public final boolean dispatchTransact(int transactionId, Parcel in, Parcel out, int flags) throws RemoteException {
		switch (transactionId) {
			case 1:
				// Unlike the binder-based stubs, the camera arrives by value and is rebuilt
				// through its CREATOR, so the listener gets its own copy.
				StreetViewPanoramaCamera camera = (StreetViewPanoramaCamera) ParcelHelper.createParcelable(in, StreetViewPanoramaCamera.CREATOR);
				ParcelHelper.enforceNoDataAvail(in);
				onStreetViewPanoramaCameraChange(camera);
				out.writeNoException();
				return true;
			default:
				return false;
		}
	}
}

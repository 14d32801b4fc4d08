/*
 * Binder receiver for my-location button clicks. Transaction 1 takes no arguments, calls
 * onMyLocationButtonClick and replies with its boolean.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;

public abstract class MyLocationButtonClickListenerStub extends BinderStub implements MyLocationButtonClickListener {
    public MyLocationButtonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }

        boolean onMyLocationButtonClick = onMyLocationButtonClick();

        out.writeNoException();
        // The result is encoded as an int after the success header, 1 for true and 0 for false.
        out.writeInt(onMyLocationButtonClick ? 1 : 0);

        return true;
    }
}

/*
 * Binder receiver for circle clicks. Transaction 1 reads one strong binder, converts it to a
 * CircleHandle and calls onCircleClick. Any other code returns false without writing a reply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;
import maps.delegate.CircleHandle;
import maps.delegate.CircleHandleFactory;
import maps.delegate.ParcelHelper;

public abstract class CircleClickListenerStub extends BinderStub implements CircleClickListener {
    public CircleClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // CircleHandleFactory.asInterface turns the raw binder into a CircleHandle before
                // the callback sees it.
                CircleHandle circleHandle = CircleHandleFactory.asInterface(in.readStrongBinder());
                ParcelHelper.checkNoDataAvail(in);
                onCircleClick(circleHandle);
                out.writeNoException();
                return true;
            default:
                return false;
        }
    }
}

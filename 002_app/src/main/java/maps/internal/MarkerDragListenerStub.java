/*
 * Binder receiver for marker-drag events, routing transaction 1 to onMarkerDragStart, 2 to
 * onMarkerDrag and 3 to onMarkerDragEnd. Each case reads one strong binder, converts it with
 * MarkerStub.asInterface and calls its handler. The success header is shared and written once,
 * after the switch.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;
import maps.delegate.IMarkerDelegate;
import maps.delegate.MarkerStub;
import maps.delegate.ParcelHelper;

public abstract class MarkerDragListenerStub extends BinderStub implements MarkerDragListener {
    public MarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    public final boolean dispatchTransact(int transaction, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        IMarkerDelegate marker;
        switch (transaction) {
            // Unknown codes return false before anything is written to the reply.
            default:
                return false;

            case 1:
                marker = MarkerStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.checkNoDataAvail(parcel);
                onMarkerDragStart(marker);
                break;

            case 2:
                marker = MarkerStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.checkNoDataAvail(parcel);
                onMarkerDrag(marker);
                break;

            case 3:
                marker = MarkerStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.checkNoDataAvail(parcel);
                onMarkerDragEnd(marker);
                break;
        }

        // This point is reached only through the three handled cases, after the handler has
        // returned without throwing.
        reply.writeNoException();

        return true;
    }
}

/*
 * Binder receiver for snapshots. Code 1 unpacks a Bitmap through its CREATOR and calls
 * onSnapshotReady. Code 2 reads a strong binder as an ObjectWrapper and calls
 * onSnapshotReadyWrapped. Any other code returns false.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;
import maps.delegate.ParcelHelper;
import wrapper.ObjectWrapper;

public abstract class SnapshotReadyCallbackStub extends BinderStub implements SnapshotReadyCallback {
    public SnapshotReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    }

    @Override
    public final boolean dispatchTransact(int transaction, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        ObjectWrapper wrapper;
        switch (transaction) {
            default:
                return false;

            case 1:
                // Bitmap.CREATOR is the factory the helper uses to rebuild the bitmap from the
                // parcel.
                Bitmap bitmap = (Bitmap)ParcelHelper.readParcelable(parcel, Bitmap.CREATOR);
                ParcelHelper.checkNoDataAvail(parcel);
                onSnapshotReady(bitmap);
                break;

            case 2:
                // This form carries a binder instead of a parcelled bitmap.
                wrapper = ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                ParcelHelper.checkNoDataAvail(parcel);
                onSnapshotReadyWrapped(wrapper);
                break;
        }

        reply.writeNoException();

        return true;
    }
}

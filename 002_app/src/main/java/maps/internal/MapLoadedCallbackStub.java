/*
 * Subclasses implement onMapLoaded. dispatchTransact calls it for transaction code 1 without
 * reading any arguments.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;

public abstract class MapLoadedCallbackStub extends BinderStub implements MapLoadedCallback {
    public MapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                this.onMapLoaded();
                reply.writeNoException();
                return true;
            default:
                // Any other code returns false, and nothing is written to the reply.
                return false;
        }
    }
}

/*
 * Receiving side of StreetViewReadyCallback. For transaction code 1 it reads a binder, turns it
 * into a StreetViewPanoramaDelegate, and calls the subclass's onStreetViewReady. This follows the
 * same pattern as MapReadyCallbackStub: the delegate is a local object when the binder provides
 * one, and otherwise a proxy.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;
import maps.delegate.ParcelHelper;

public abstract class StreetViewReadyCallbackStub extends BinderStub implements StreetViewReadyCallback {
    public StreetViewReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // A null binder leads to a null panorama being passed to onStreetViewReady.
                IBinder binder = data.readStrongBinder();
                StreetViewPanoramaDelegate panorama;
                if (binder == null) {
                    panorama = null;
                } else {
                    // Asks the binder for an in-process object registered under the panorama
                    // delegate descriptor.
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
                    if (local instanceof StreetViewPanoramaDelegate) {
                        panorama = (StreetViewPanoramaDelegate) local;
                    } else {
                        // Taken when the local lookup returns null or an object of another type;
                        // the proxy forwards calls through the binder.
                        panorama = new StreetViewPanoramaDelegateProxy(binder);
                    }
                }

                // Runs after the binder is read and before the callback, so parcel handling is
                // complete when onStreetViewReady runs.
                ParcelHelper.enforceNoDataAvail(data);
                this.onStreetViewReady(panorama);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}

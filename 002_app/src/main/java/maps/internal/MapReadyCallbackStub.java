/*
 * Receiving side of MapReadyCallback. For transaction code 1 it reads a binder from the parcel,
 * turns it into a GoogleMapDelegate, and passes it to the subclass's onMapReady. The delegate is
 * either an in-process object or a GoogleMapDelegateProxy wrapping the binder.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;
import maps.delegate.ParcelHelper;

public abstract class MapReadyCallbackStub extends BinderStub implements MapReadyCallback {
  public MapReadyCallbackStub() {
    super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
  }

  @Override
  public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
      case 1:
        // A null binder is passed on as a null delegate, so onMapReady must tolerate null.
        IBinder binder = data.readStrongBinder();
        GoogleMapDelegate delegate;
        if (binder == null) {
          delegate = null;
        } else {
          // queryLocalInterface asks the binder for an object in this process registered under the
          // map delegate descriptor.
          IInterface local = binder.queryLocalInterface(
              "com.google.android.gms.maps.internal.IGoogleMapDelegate");
          if (local instanceof GoogleMapDelegate) {
            delegate = (GoogleMapDelegate) local;
          } else {
            // Also reached when queryLocalInterface returns null, since instanceof is false for
            // null; the proxy then forwards calls through the binder.
            delegate = new GoogleMapDelegateProxy(binder);
          }
        }

        // Called after the binder is read and before the callback, so all parcel handling for this
        // code is finished before onMapReady runs.
        ParcelHelper.enforceNoDataAvail(data);
        this.onMapReady(delegate);
        reply.writeNoException();
        return true;
      default:
        return false;
    }
  }
}

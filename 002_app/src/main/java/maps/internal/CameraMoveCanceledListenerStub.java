/*
 * Subclasses supply onCameraMoveCanceled. dispatchTransact maps transaction code 1 to that call,
 * reading nothing from the parcel.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.delegate.BinderStub;

public abstract class CameraMoveCanceledListenerStub extends BinderStub implements CameraMoveCanceledListener {
  public CameraMoveCanceledListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
  }

  @Override
  public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
      case 1:
        this.onCameraMoveCanceled();
        reply.writeNoException();
        return true;
      default:
        // Other codes return false without touching the reply, so they are left unhandled here.
        return false;
    }
  }
}

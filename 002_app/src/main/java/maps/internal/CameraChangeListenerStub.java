/*
 * Receiving side of CameraChangeListener: subclasses implement onCameraChange, and
 * dispatchTransact turns transaction code 1 into that call after reading a CameraPosition from the
 * incoming parcel.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import maps.delegate.BinderStub;
import maps.delegate.ParcelHelper;

public abstract class CameraChangeListenerStub extends BinderStub implements CameraChangeListener {
  public CameraChangeListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCameraChangeListener");
  }

  @Override
  public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
      case 1:
        // The position is read and enforceNoDataAvail is called before the listener runs, so all
        // parcel handling for this code is finished before the callback.
        CameraPosition position = (CameraPosition) ParcelHelper.readParcelable(data, CameraPosition.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        this.onCameraChange(position);
        // Reached only if onCameraChange returns normally. If the listener throws, this line is
        // skipped and the exception leaves dispatchTransact.
        reply.writeNoException();
        return true;
      // Any code other than 1 yields false, which tells the caller this stub did not handle the
      // transaction.
      default:
        return false;
    }
  }
}

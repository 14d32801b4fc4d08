/*
 * Server-side binder stub for the IOnAdMetadataChangedListener interface. asInterface turns a
 * binder into a listener: it returns the local object when one is registered under the descriptor,
 * and otherwise wraps the binder in a proxy. Dc takes incoming transactions and routes code 1 to
 * the subclass's onAdMetadataChanged.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.jo_2;

public abstract class AdMetadataListenerStub extends jo_2 implements OnAdMetadataChangedListener {

  public AdMetadataListenerStub() {
    super("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
  }

  /**
   * A null binder yields null. A binder from the same process hands back its local listener
   * directly, so no proxy is created.
   */
  public static OnAdMetadataChangedListener asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
    return localInterface instanceof OnAdMetadataChangedListener ? (OnAdMetadataChangedListener) localInterface : new OnAdMetadataChangedListenerProxy(iBinder);
  }

  @Override // com.google.android.gms.internal.ads.jo_2
  public final boolean Dc(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
    if (i != 1) {
      return false;
    }
    onAdMetadataChanged();
    parcel2.writeNoException();
    return true;
  }
}

/*
 * Client-side proxy for IOnPaidEventListener. It sends transaction 2 to ask whether paid events
 * are enabled, and transaction 1 to deliver a PaidEventParcel.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.io_2;
import com.google.android.gms.internal.ads.ko_2;

public final class OnPaidEventListenerProxy extends io_2 implements OnPaidEventListener {
    public OnPaidEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override
    public final boolean isPaidEventEnabled() throws RemoteException {
        // Sends an argument-free parcel and reads one boolean from the reply. The reply is then
        // recycled, so it is not read again.
        Parcel reply = A1(2, j1());
        boolean enabled = ko_2.g(reply);
        reply.recycle();
        return enabled;
    }

    @Override
    public final void onPaidEvent(PaidEventParcel paidEventParcel) throws RemoteException {
        Parcel data = j1();
        ko_2.d(data, paidEventParcel);
        // No reply is read for this call.
        E1(1, data);
    }
}

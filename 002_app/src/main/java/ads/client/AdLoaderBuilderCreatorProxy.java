/*
 * Client-side binder proxy for the IAdLoaderBuilderCreator interface. Its one call,
 * createAdLoaderBuilder, packs its arguments into a parcel, sends them as transaction 1 and
 * returns the binder read from the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.io_2;
import com.google.android.gms.internal.ads.ko_2;
import com.google.android.gms.internal.ads.sa0;

import wrapper.ObjectWrapper;

public final class AdLoaderBuilderCreatorProxy extends io_2 implements IInterface {
    public AdLoaderBuilderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }

    /**
     * The arguments are written in a fixed order, and the receiving side reads them back in that
     * order, so reordering these writes breaks the call. The int parameter is not written; a fixed
     * constant goes in its place.
     */
    public final IBinder createAdLoaderBuilder(ObjectWrapper objectWrapper, String str, sa0 versionInfo, int i) throws RemoteException {
        Parcel data = j1();
        ko_2.f(data, objectWrapper);
        data.writeString(str);
        ko_2.f(data, versionInfo);
        data.writeInt(252130000);
        Parcel reply = A1(1, data);
        // The binder is read before the reply is recycled, because a recycled parcel can no longer
        // be read.
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }
}

/*
 * Client side of the bitmap descriptor factory. Each method writes its argument after the
 * interface token, sends the parcel to the remote binder under a fixed transaction code, and turns
 * the reply into an ObjectWrapper through ObjectWrapperUtil.readObjectWrapper. RemoteProxy builds
 * and sends the parcels. The codes run from 1 for fromResource to 8 for fromImageSource. Both the
 * codes and the written argument must match what the remote side reads.
 */
package maps.delegate;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.client.ObjectWrapperUtil;
import app.maps.model.PinConfig;
import wrapper.ObjectWrapper;

public final class BitmapDescriptorFactoryProxy extends RemoteProxy implements IBitmapDescriptorFactoryDelegate {
    public BitmapDescriptorFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override
    public final ObjectWrapper defaultMarker() throws RemoteException {
        // There is no argument, so only the interface token goes out with code 4.
        return ObjectWrapperUtil.readObjectWrapper(transactForReply(4, newParcelWithToken()));
    }

    @Override
    public final ObjectWrapper defaultMarkerWithHue(float f) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The hue is sent as a raw float under code 5, with no range check on this side.
        newParcelWithToken.writeFloat(f);
        return ObjectWrapperUtil.readObjectWrapper(transactForReply(5, newParcelWithToken));
    }

    @Override
    public final ObjectWrapper fromAsset(String str) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeString(str);
        return ObjectWrapperUtil.readObjectWrapper(transactForReply(2, newParcelWithToken));
    }

    @Override
    public final ObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        ParcelHelper.writeParcelable(newParcelWithToken, bitmap);
        return ObjectWrapperUtil.readObjectWrapper(transactForReply(6, newParcelWithToken));
    }

    @Override
    public final ObjectWrapper fromFile(String str) throws RemoteException {
        // fromAsset, fromFile and fromPath each send one string and differ only in their code: 2,
        // 7 and 3. Swapping the codes would load the image from the wrong kind of source without
        // any error.
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeString(str);
        return ObjectWrapperUtil.readObjectWrapper(transactForReply(7, newParcelWithToken));
    }

    @Override
    public final ObjectWrapper fromImageSource(PinConfig pinConfig) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        ParcelHelper.writeParcelable(newParcelWithToken, pinConfig);
        return ObjectWrapperUtil.readObjectWrapper(transactForReply(8, newParcelWithToken));
    }

    @Override
    public final ObjectWrapper fromPath(String str) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeString(str);
        return ObjectWrapperUtil.readObjectWrapper(transactForReply(3, newParcelWithToken));
    }

    @Override
    public final ObjectWrapper fromResource(int i) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeInt(i);
        return ObjectWrapperUtil.readObjectWrapper(transactForReply(1, newParcelWithToken));
    }
}

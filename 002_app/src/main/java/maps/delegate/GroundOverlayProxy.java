/*
 * Sends each GroundOverlayDelegate call as a Binder transaction. A getter builds a request parcel
 * through newParcelWithToken, sends it with transactForReply, reads one value from the reply and
 * recycles the reply. A setter writes its arguments after the token and sends them with
 * transactVoid, so nothing comes back. Each method has its own transaction code, and the remote
 * side's numbering for the same interface descriptor must match it, or the call reaches a
 * different operation.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import lg.ObjectWrapper;
import ads.client.ObjectWrapperUtil;

public final class GroundOverlayProxy extends RemoteProxy
        implements GroundOverlayDelegate {
    public GroundOverlayProxy(IBinder iBinder) {
        // The descriptor string goes to RemoteProxy, which writes it as the token that starts
        // every request parcel; the receiving stub checks it against its own.
        super(iBinder, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
    }

    @Override
    public final float getBearing() throws RemoteException {
        // Code 8 picks the bearing getter. The reply is read before recycle, because a recycled
        // parcel goes back to the pool and can be handed out for reuse.
        Parcel transactForReply = transactForReply(8, newParcelWithToken());
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final LatLngBounds getBounds() throws RemoteException {
        Parcel transactForReply = transactForReply(10, newParcelWithToken());
        // The bounds come back as a parcelable read through LatLngBounds.CREATOR; ParcelHelper
        // decides how a null marker in the reply is handled.
        LatLngBounds latLngBounds = (LatLngBounds) ParcelHelper.readParcelable(transactForReply, LatLngBounds.CREATOR);
        transactForReply.recycle();
        return latLngBounds;
    }

    @Override
    public final int getColor() throws RemoteException {
        Parcel transactForReply = transactForReply(20, newParcelWithToken());
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final float getHeight() throws RemoteException {
        Parcel transactForReply = transactForReply(18, newParcelWithToken());
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final ObjectWrapper getImage() throws RemoteException {
        // Here the whole reply parcel goes to ObjectWrapperUtil.unwrap, which reads the image
        // wrapper from it, and the reply is not recycled in this method.
        return ObjectWrapperUtil.unwrap(transactForReply(25, newParcelWithToken()));
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel transactForReply = transactForReply(2, newParcelWithToken());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel transactForReply = transactForReply(4, newParcelWithToken());
        LatLng latLng = (LatLng) ParcelHelper.readParcelable(transactForReply, LatLng.CREATOR);
        transactForReply.recycle();
        return latLng;
    }

    @Override
    public final float getTransparency() throws RemoteException {
        Parcel transactForReply = transactForReply(12, newParcelWithToken());
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final float getWidth() throws RemoteException {
        Parcel transactForReply = transactForReply(14, newParcelWithToken());
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel transactForReply = transactForReply(7, newParcelWithToken());
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel transactForReply = transactForReply(16, newParcelWithToken());
        // ParcelHelper.readBoolean turns the int in the reply into a boolean; the setters below
        // encode booleans as 1 or 0 for the same reason.
        boolean readBoolean = ParcelHelper.readBoolean(transactForReply);
        transactForReply.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel transactForReply = transactForReply(23, newParcelWithToken());
        boolean readBoolean = ParcelHelper.readBoolean(transactForReply);
        transactForReply.recycle();
        return readBoolean;
    }

    @Override
    public final boolean equalsRemote(GroundOverlayDelegate groundOverlayDelegate) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The other overlay goes over as a strong Binder interface, so the remote side receives
        // its live binder object, not a copied value.
        ParcelHelper.writeStrongInterface(newParcelWithToken, groundOverlayDelegate);
        Parcel transactForReply = transactForReply(19, newParcelWithToken);
        // A reply of 0 means not equal and any other int means equal; for example 1 gives true.
        boolean readBoolean = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return readBoolean;
    }

    @Override
    public final void remove() throws RemoteException {
        // Code 1 removes the overlay; it has no arguments and returns nothing, so transactVoid
        // sends just the token parcel.
        transactVoid(1, newParcelWithToken());
    }

    @Override
    public final void setAnchor(float f, float f2) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The two floats are written in argument order, f then f2, and the receiver reads them in
        // that same order; swapping them would swap the two anchor values.
        newParcelWithToken.writeFloat(f);
        newParcelWithToken.writeFloat(f2);
        transactVoid(6, newParcelWithToken);
    }

    @Override
    public final void setBearing(float f) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeFloat(f);
        transactVoid(11, newParcelWithToken);
    }

    @Override
    public final void setBounds(LatLngBounds latLngBounds) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        ParcelHelper.writeParcelable(newParcelWithToken, latLngBounds);
        transactVoid(9, newParcelWithToken);
    }

    @Override
    public final void setClickable(boolean z) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // true goes over as 1 and false as 0.
        newParcelWithToken.writeInt(z ? 1 : 0);
        transactVoid(15, newParcelWithToken);
    }

    @Override
    public final void setDimensions(float f) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeFloat(f);
        transactVoid(13, newParcelWithToken);
    }

    @Override
    public final void setImage(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // setImage (code 21) and setImageDescriptor (code 24) write the same kind of argument but
        // use different codes, so the remote side handles them as separate operations.
        ParcelHelper.writeStrongInterface(newParcelWithToken, objectWrapper);
        transactVoid(21, newParcelWithToken);
    }

    @Override
    public final void setImageDescriptor(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        ParcelHelper.writeStrongInterface(newParcelWithToken, objectWrapper);
        transactVoid(24, newParcelWithToken);
    }

    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The position is written as a parcelable, mirroring how getPosition reads it with
        // LatLng.CREATOR.
        ParcelHelper.writeParcelable(newParcelWithToken, latLng);
        transactVoid(3, newParcelWithToken);
    }

    @Override
    public final void setTransparency(float f) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeFloat(f);
        transactVoid(5, newParcelWithToken);
    }

    @Override
    public final void setVisible(boolean z) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeInt(z ? 1 : 0);
        transactVoid(22, newParcelWithToken);
    }

    @Override
    public final void setZIndex(float f) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeFloat(f);
        transactVoid(17, newParcelWithToken);
    }
}

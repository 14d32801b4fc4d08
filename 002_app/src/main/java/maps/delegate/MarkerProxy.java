/*
 * Client proxy for a map marker. Each setter writes its value after the interface token and sends
 * a transaction whose reply carries no data. Each getter sends just the token, reads one value
 * from the reply and recycles it. The transaction code selects the operation on the remote side,
 * so the codes and the order of written values must stay in step with the remote dispatcher.
 * RemoteProxy recycles both parcels in transactVoid but leaves the reply of transactForReply to
 * the caller, so getters recycle it themselves.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import ads.client.ObjectWrapperUtil;
import wrapper.ObjectWrapper;

public final class MarkerProxy extends RemoteProxy implements IMarkerDelegate {
    public MarkerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final void hideInfoWindow() throws RemoteException {
        // Token-only call with code 11. Showing the info window uses 12, and asking whether it is
        // shown uses 13.
        transactVoid(11, newParcelWithToken());
    }

    @Override
    public final void remove() throws RemoteException {
        // Token-only call with code 1. Any remote failure surfaces only through the exception
        // header that transactVoid reads.
        transactVoid(1, newParcelWithToken());
    }

    @Override
    public final void setAlpha(float f) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // Alpha is sent as a raw float under code 27; any clamping is left to the remote side.
        newParcelWithToken.writeFloat(f);
        transactVoid(27, newParcelWithToken);
    }

    @Override
    public final void setAnchor(float f, float f2) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // Order matters here: the receiver reads the first float written first, so swapping these
        // two writes would swap the anchor coordinates.
        newParcelWithToken.writeFloat(f);
        newParcelWithToken.writeFloat(f2);
        transactVoid(19, newParcelWithToken);
    }

    @Override
    public final void setClickable(boolean z) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        int i = ParcelHelper.DEFAULT;
        // Booleans go out as an int, 1 for true and 0 for false. setDraggable and setVisible do
        // the same under codes 20 and 9.
        newParcelWithToken.writeInt(z ? 1 : 0);
        transactVoid(14, newParcelWithToken);
    }

    @Override
    public final void setDraggable(boolean z) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        int i = ParcelHelper.DEFAULT;
        newParcelWithToken.writeInt(z ? 1 : 0);
        transactVoid(20, newParcelWithToken);
    }

    @Override
    public final void setIcon(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The icon wrapper is written with ParcelHelper.writeBinder under code 33. The info window
        // adapter and view wrappers go out the same way, under codes 29 and 18.
        ParcelHelper.writeBinder(newParcelWithToken, objectWrapper);
        transactVoid(33, newParcelWithToken);
    }

    @Override
    public final void setInfoWindowAdapter(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        ParcelHelper.writeBinder(newParcelWithToken, objectWrapper);
        transactVoid(29, newParcelWithToken);
    }

    @Override
    public final void setInfoWindowAnchor(float f, float f2) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeFloat(f);
        newParcelWithToken.writeFloat(f2);
        // Same two-float layout as setAnchor but under code 24, so the two methods send identical
        // payloads and are told apart only by their code.
        transactVoid(24, newParcelWithToken);
    }

    @Override
    public final void setInfoWindowView(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        ParcelHelper.writeBinder(newParcelWithToken, objectWrapper);
        transactVoid(18, newParcelWithToken);
    }

    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The position is written with ParcelHelper.writeParcelable and read back in getPosition
        // through ParcelHelper.readParcelable with LatLng.CREATOR, so the two helpers must agree
        // on the layout.
        ParcelHelper.writeParcelable(newParcelWithToken, latLng);
        transactVoid(3, newParcelWithToken);
    }

    @Override
    public final void setRotation(float f) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeFloat(f);
        transactVoid(25, newParcelWithToken);
    }

    @Override
    public final void setSnippet(String str) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // Setter and getter codes do not sit next to each other: the snippet is set with 5 and
        // read with 8, and the title is set with 7 and read with 2.
        newParcelWithToken.writeString(str);
        transactVoid(5, newParcelWithToken);
    }

    @Override
    public final void setTitle(String str) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeString(str);
        transactVoid(7, newParcelWithToken);
    }

    @Override
    public final void setVisible(boolean z) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        int i = ParcelHelper.DEFAULT;
        newParcelWithToken.writeInt(z ? 1 : 0);
        transactVoid(9, newParcelWithToken);
    }

    @Override
    public final void setZIndex(float f) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeFloat(f);
        // The z-index setter uses code 22 while its getter uses 26, just as alpha uses 27 and 23
        // and rotation uses 25 and 28.
        transactVoid(22, newParcelWithToken);
    }

    @Override
    public final void showInfoWindow() throws RemoteException {
        transactVoid(12, newParcelWithToken());
    }

    @Override
    public final float getAlpha() throws RemoteException {
        // readException has already consumed the status header inside transactForReply, so the
        // next value in the reply is the float itself.
        Parcel transactForReply = transactForReply(23, newParcelWithToken());
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final float getRotation() throws RemoteException {
        Parcel transactForReply = transactForReply(28, newParcelWithToken());
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel transactForReply = transactForReply(26, newParcelWithToken());
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final int getIndex() throws RemoteException {
        // Code 17 returns a single int, read right after the status header.
        Parcel transactForReply = transactForReply(17, newParcelWithToken());
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final ObjectWrapper getInfoWindow() throws RemoteException {
        return ObjectWrapperUtil.readObjectWrapper(transactForReply(30, newParcelWithToken()));
    }

    @Override
    public final ObjectWrapper getTag() throws RemoteException {
        // The tag comes back as a wrapper under code 34, the same way getInfoWindow reads code 30.
        return ObjectWrapperUtil.readObjectWrapper(transactForReply(34, newParcelWithToken()));
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel transactForReply = transactForReply(4, newParcelWithToken());
        // LatLng.CREATOR tells readParcelable how to rebuild the position from the reply.
        LatLng latLng = (LatLng) ParcelHelper.readParcelable(transactForReply, LatLng.CREATOR);
        transactForReply.recycle();
        return latLng;
    }

    @Override
    public final String getId() throws RemoteException {
        // The id, snippet and title are all plain strings, read under codes 6, 8 and 2.
        Parcel transactForReply = transactForReply(6, newParcelWithToken());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final String getSnippet() throws RemoteException {
        Parcel transactForReply = transactForReply(8, newParcelWithToken());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final String getTitle() throws RemoteException {
        Parcel transactForReply = transactForReply(2, newParcelWithToken());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final boolean equalsMarker(IMarkerDelegate iMarkerDelegate) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The other marker is sent as a binder under code 16, and a nonzero int in the reply
        // counts as a match.
        ParcelHelper.writeBinder(newParcelWithToken, iMarkerDelegate);
        Parcel transactForReply = transactForReply(16, newParcelWithToken);
        boolean z = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return z;
    }

    @Override
    public final boolean isDraggable() throws RemoteException {
        Parcel transactForReply = transactForReply(21, newParcelWithToken());
        // Boolean replies here go through ParcelHelper.readBoolean, whereas equalsMarker tests the
        // raw int itself.
        boolean readBoolean = ParcelHelper.readBoolean(transactForReply);
        transactForReply.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isFlat() throws RemoteException {
        // Code 15 reports whether the marker is flat; code 10 below reports visibility.
        Parcel transactForReply = transactForReply(15, newParcelWithToken());
        boolean readBoolean = ParcelHelper.readBoolean(transactForReply);
        transactForReply.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isInfoWindowShown() throws RemoteException {
        Parcel transactForReply = transactForReply(13, newParcelWithToken());
        boolean readBoolean = ParcelHelper.readBoolean(transactForReply);
        transactForReply.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel transactForReply = transactForReply(10, newParcelWithToken());
        boolean readBoolean = ParcelHelper.readBoolean(transactForReply);
        transactForReply.recycle();
        return readBoolean;
    }
}

/*
 * Maps each PolylineDelegate call to one binder transaction. Setters send a single value through
 * transactVoid and read nothing back. Getters send no arguments and decode one value from the
 * reply that transactForReply returns. Booleans travel as the int 1 or 0, ints and floats as raw
 * values, caps and lists as Parcelable data, and the tag and the peer polyline as strong
 * interfaces. The thirty methods use codes 1 to 30, each exactly once, so no two calls share a
 * code.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import ads.client.ObjectWrapperUtil;
import app.maps.model.Cap;
import app.maps.model.PatternItem;
import app.maps.model.StyleSpan;
import wrapper.ObjectWrapper;

/**
 * Client-side proxy for a remote polyline. Each method writes the interface token, then its
 * arguments in order, then transacts under a fixed code. Codes must stay in step with the remote
 * implementation, or a call reaches a different method. Setters and getters of one property use
 * different codes, for example color 7 and 8, width 5 and 6.
 */
public final class PolylineDelegateProxy extends RemoteProxy implements PolylineDelegate {
    /**
     * Takes the remote binder; every call below goes through it via the RemoteProxy transaction
     * helpers.
     */
    public PolylineDelegateProxy(IBinder iBinder) {
        // PolylineStub.asInterface looks up this same descriptor, so a local implementation is
        // used directly instead of through this proxy.
        super(iBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
    }

    @Override // maps.delegate.PolylineDelegate
    public final void setColor(int color) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeInt(color);
        // The color int is sent unchanged; no conversion happens on this side.
        transactVoid(7, newParcelWithToken);
    }

    @Override // maps.delegate.PolylineDelegate
    public final boolean isGeodesic() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The geodesic flag is read under code 14 and written under code 13.
        Parcel transactForReply = transactForReply(14, newParcelWithToken);
        boolean value = ParcelHelper.readBoolean(transactForReply);
        transactForReply.recycle();
        return value;
    }

    @Override // maps.delegate.PolylineDelegate
    public final boolean equalsRemote(PolylineDelegate polylineDelegate) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        ParcelHelper.writeStrongInterface(newParcelWithToken, polylineDelegate);
        // Code 15 carries the other polyline as a strong interface, and a null argument is passed
        // to the helper unchecked.
        Parcel transactForReply = transactForReply(15, newParcelWithToken);
        // Any non-zero int counts as equal; the other boolean reads here go through
        // ParcelHelper.readBoolean instead.
        boolean z = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return z;
    }

    @Override // maps.delegate.PolylineDelegate
    public final void setGeodesic(boolean geodesic) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        int i = ParcelHelper.initMarker;
        // Example: setGeodesic(true) writes 1 and setGeodesic(false) writes 0, and isGeodesic
        // decodes that reply through ParcelHelper.readBoolean.
        newParcelWithToken.writeInt(geodesic ? 1 : 0);
        transactVoid(13, newParcelWithToken);
    }

    @Override // maps.delegate.PolylineDelegate
    public final boolean isClickable() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The clickable flag pairs code 17 for set with code 18 for get.
        Parcel transactForReply = transactForReply(18, newParcelWithToken);
        boolean value = ParcelHelper.readBoolean(transactForReply);
        transactForReply.recycle();
        return value;
    }

    @Override // maps.delegate.PolylineDelegate
    public final boolean isVisible() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // Visibility pairs code 11 for set with code 12 for get, and setVisible writes 1 or 0.
        Parcel transactForReply = transactForReply(12, newParcelWithToken);
        boolean value = ParcelHelper.readBoolean(transactForReply);
        transactForReply.recycle();
        return value;
    }

    @Override // maps.delegate.PolylineDelegate
    public final void setWidth(float f) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // Width is sent as a raw float; negative or NaN values are not filtered here.
        newParcelWithToken.writeFloat(f);
        transactVoid(5, newParcelWithToken);
    }

    @Override // maps.delegate.PolylineDelegate
    public final void setPoints(List list) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // writeTypedList needs Parcelable elements. A null list is written as length -1. Points
        // are sent under code 3 and read back as LatLng under code 4.
        newParcelWithToken.writeTypedList(list);
        transactVoid(3, newParcelWithToken);
    }

    @Override // maps.delegate.PolylineDelegate
    public final void setStartStyle(Cap cap) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The cap is written with ParcelHelper.writeParcelable, the counterpart of the
        // readParcelable call that reads it back.
        ParcelHelper.writeParcelable(newParcelWithToken, cap);
        transactVoid(19, newParcelWithToken);
    }

    @Override // maps.delegate.PolylineDelegate
    public final void setZIndex(float f) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeFloat(f);
        // Z-index pairs code 9 for set with code 10 for get and travels as a float.
        transactVoid(9, newParcelWithToken);
    }

    @Override // maps.delegate.PolylineDelegate
    public final float getWidth() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(6, newParcelWithToken);
        // The reply holds only the float, which is read before recycle because a recycled Parcel
        // must not be touched.
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override // maps.delegate.PolylineDelegate
    public final int getColor() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(8, newParcelWithToken);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override // maps.delegate.PolylineDelegate
    public final float getZIndex() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(10, newParcelWithToken);
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override // maps.delegate.PolylineDelegate
    public final int getJointType() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // Joint type is read under code 24 and set under code 23, both as plain ints.
        Parcel transactForReply = transactForReply(24, newParcelWithToken);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override // maps.delegate.PolylineDelegate
    public final int getCapType() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // Code 16 returns the cap type as a plain int, separate from the Cap objects that
        // getStartStyle and getEndStyle decode.
        Parcel transactForReply = transactForReply(16, newParcelWithToken);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override // maps.delegate.PolylineDelegate
    public final ObjectWrapper getTag() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The tag comes back as an ObjectWrapper that ObjectWrapperUtil decodes from the reply;
        // setTag sends it under code 27.
        Parcel transactForReply = transactForReply(28, newParcelWithToken);
        return ObjectWrapperUtil.readObjectWrapper(transactForReply);
    }

    @Override // maps.delegate.PolylineDelegate
    public final void setPattern(List list) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeTypedList(list);
        // setPattern (code 25) and setStrokePattern (code 29) are separate calls with separate
        // codes. The pattern is read back as PatternItem entries under code 26.
        transactVoid(25, newParcelWithToken);
    }

    @Override // maps.delegate.PolylineDelegate
    public final void setStrokePattern(List list) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The interface marks only this list argument as nullable.
        newParcelWithToken.writeTypedList(list);
        transactVoid(29, newParcelWithToken);
    }

    @Override // maps.delegate.PolylineDelegate
    public final Cap getStartStyle() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(20, newParcelWithToken);
        // A cap is decoded with Cap.CREATOR. The start cap uses code 20 and the end cap uses code
        // 22.
        Cap cap = (Cap) ParcelHelper.readParcelable(transactForReply, Cap.CREATOR);
        transactForReply.recycle();
        return cap;
    }

    @Override // maps.delegate.PolylineDelegate
    public final Cap getEndStyle() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(22, newParcelWithToken);
        Cap cap = (Cap) ParcelHelper.readParcelable(transactForReply, Cap.CREATOR);
        transactForReply.recycle();
        return cap;
    }

    @Override // maps.delegate.PolylineDelegate
    public final String getId() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // Code 2 returns the id string; code 1 is remove, which sends nothing beyond the request
        // header.
        Parcel transactForReply = transactForReply(2, newParcelWithToken);
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // maps.delegate.PolylineDelegate
    public final List getPattern() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(26, newParcelWithToken);
        // createTypedArrayList rebuilds each element with PatternItem.CREATOR, and a count of -1
        // in the reply yields null instead of a list.
        ArrayList arrayListCreateTypedArrayList = transactForReply.createTypedArrayList(PatternItem.CREATOR);
        transactForReply.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override // maps.delegate.PolylineDelegate
    public final void setEndStyle(Cap cap) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // Setting the end cap uses code 21, matching setStartStyle's use of code 19.
        ParcelHelper.writeParcelable(newParcelWithToken, cap);
        transactVoid(21, newParcelWithToken);
    }

    @Override // maps.delegate.PolylineDelegate
    public final List getPoints() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(4, newParcelWithToken);
        // Decoded the same way as getPattern, except that each element is rebuilt as a LatLng.
        ArrayList arrayListCreateTypedArrayList = transactForReply.createTypedArrayList(LatLng.CREATOR);
        transactForReply.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override // maps.delegate.PolylineDelegate
    public final void setVisible(boolean visible) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        int i = ParcelHelper.initMarker;
        newParcelWithToken.writeInt(visible ? 1 : 0);
        transactVoid(11, newParcelWithToken);
    }

    @Override // maps.delegate.PolylineDelegate
    public final void remove() throws RemoteException {
        // Remove sends no arguments and expects no value back.
        transactVoid(1, newParcelWithToken());
    }

    @Override // maps.delegate.PolylineDelegate
    public final List getStrokeStyles() throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        Parcel transactForReply = transactForReply(30, newParcelWithToken);
        // Stroke styles are read as StyleSpan entries under code 30, the highest code here, and
        // this interface has no matching setter.
        ArrayList arrayListCreateTypedArrayList = transactForReply.createTypedArrayList(StyleSpan.CREATOR);
        transactForReply.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override // maps.delegate.PolylineDelegate
    public final void setTag(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The tag is written as a strong interface rather than as parcelled data.
        ParcelHelper.writeStrongInterface(newParcelWithToken, objectWrapper);
        transactVoid(27, newParcelWithToken);
    }

    @Override // maps.delegate.PolylineDelegate
    public final void setClickable(boolean clickable) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        int i = ParcelHelper.initMarker;
        newParcelWithToken.writeInt(clickable ? 1 : 0);
        transactVoid(17, newParcelWithToken);
    }

    @Override // maps.delegate.PolylineDelegate
    public final void setJointType(int jointType) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The joint type is passed through as an int with no range check.
        newParcelWithToken.writeInt(jointType);
        transactVoid(23, newParcelWithToken);
    }
}

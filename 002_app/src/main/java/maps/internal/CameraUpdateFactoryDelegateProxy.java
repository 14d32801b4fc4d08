/*
 * Client-side proxy that has a remote process build camera-update objects. Each method takes a
 * fresh request from newParcelWithToken, writes its arguments in a fixed order and sends them with
 * its own code through transactForReply. ObjectWrapperUtil.fromParcel then turns the reply into an
 * ObjectWrapper. The codes are 1 zoomIn, 2 zoomOut, 3 scrollBy, 4 zoomTo, 5 zoomBy, 6
 * zoomByAtFocus, 7 newCameraPosition, 8 newLatLng, 9 newLatLngZoom, 10 newLatLngBounds and 11
 * newLatLngBoundsWithSize. A Parcel is read sequentially, so the receiver decodes arguments in
 * exactly the order they are written here.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.client.ObjectWrapperUtil;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import maps.delegate.ParcelHelper;
import maps.delegate.RemoteProxy;
import wrapper.ObjectWrapper;

public final class CameraUpdateFactoryDelegateProxy extends RemoteProxy implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final ObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        ParcelHelper.writeParcelable(parcel, cameraPosition);
        return ObjectWrapperUtil.fromParcel(transactForReply(7, parcel));
    }

    @Override
    public final ObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        ParcelHelper.writeParcelable(parcel, latLng);
        return ObjectWrapperUtil.fromParcel(transactForReply(8, parcel));
    }

    @Override
    public final ObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int padding) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        ParcelHelper.writeParcelable(parcel, latLngBounds);
        // Padding follows the bounds. Swapping these two writes would make the receiver decode the
        // bytes as the wrong fields.
        parcel.writeInt(padding);
        return ObjectWrapperUtil.fromParcel(transactForReply(10, parcel));
    }

    @Override
    public final ObjectWrapper newLatLngBoundsWithSize(LatLngBounds latLngBounds, int width, int height, int padding) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        ParcelHelper.writeParcelable(parcel, latLngBounds);
        // Three ints follow the bounds in the order width, height, padding. For example, (bounds,
        // 800, 600, 40) is laid out as bounds, 800, 600, 40 under code 11.
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(padding);
        return ObjectWrapperUtil.fromParcel(transactForReply(11, parcel));
    }

    @Override
    public final ObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        ParcelHelper.writeParcelable(parcel, latLng);
        // This is the same request shape as newLatLng, with a zoom float appended, and it is sent
        // under code 9 instead of 8.
        parcel.writeFloat(zoom);
        return ObjectWrapperUtil.fromParcel(transactForReply(9, parcel));
    }

    @Override
    public final ObjectWrapper scrollBy(float dx, float dy) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        // dx is written before dy, and both are floats.
        parcel.writeFloat(dx);
        parcel.writeFloat(dy);
        return ObjectWrapperUtil.fromParcel(transactForReply(3, parcel));
    }

    @Override
    public final ObjectWrapper zoomBy(float amount) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        parcel.writeFloat(amount);
        return ObjectWrapperUtil.fromParcel(transactForReply(5, parcel));
    }

    @Override
    public final ObjectWrapper zoomByAtFocus(float amount, int focusX, int focusY) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        parcel.writeFloat(amount);
        // The focus point follows the float amount as two ints, x then y.
        parcel.writeInt(focusX);
        parcel.writeInt(focusY);
        return ObjectWrapperUtil.fromParcel(transactForReply(6, parcel));
    }

    @Override
    public final ObjectWrapper zoomIn() throws RemoteException {
        // Zoom in and zoom out carry no arguments. Their request holds only what
        // newParcelWithToken puts in it.
        return ObjectWrapperUtil.fromParcel(transactForReply(1, newParcelWithToken()));
    }

    @Override
    public final ObjectWrapper zoomOut() throws RemoteException {
        return ObjectWrapperUtil.fromParcel(transactForReply(2, newParcelWithToken()));
    }

    @Override
    public final ObjectWrapper zoomTo(float zoom) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        parcel.writeFloat(zoom);
        return ObjectWrapperUtil.fromParcel(transactForReply(4, parcel));
    }
}

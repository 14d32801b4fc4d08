/*
 * Client-side proxy for the panorama interface. Every call starts from newParcelWithToken and
 * writes its arguments in the order the remote side reads them, under a fixed transaction code.
 * Setters and listener registrations go through transactVoid and return nothing. Getters use
 * transactForReply, read one value from the reply and recycle the reply before returning. Booleans
 * travel as ints, 1 for true and 0 for false.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.client.ObjectWrapperUtil;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import maps.delegate.ParcelHelper;
import maps.delegate.RemoteProxy;
import app.maps.model.StreetViewLocation;
import app.maps.model.StreetViewSource;
import wrapper.ObjectWrapper;

public final class StreetViewPanoramaDelegateProxy extends RemoteProxy implements StreetViewPanoramaDelegate {
    public StreetViewPanoramaDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }

    @Override
    public final void animatePanoramaCamera(StreetViewPanoramaCamera camera, long duration) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        // The camera goes first, then the duration as a long, under code 9.
        ParcelHelper.writeParcelable(parcel, camera);
        parcel.writeLong(duration);
        transactVoid(9, parcel);
    }

    @Override
    public final StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException {
        // Code 10 carries no arguments. The camera is rebuilt with
        // StreetViewPanoramaCamera.CREATOR and read before recycle, since a recycled parcel must
        // not be read.
        Parcel parcel = transactForReply(10, newParcelWithToken());
        StreetViewPanoramaCamera camera = (StreetViewPanoramaCamera)ParcelHelper.readParcelable(parcel, StreetViewPanoramaCamera.CREATOR);
        parcel.recycle();
        return camera;
    }

    @Override
    public final StreetViewLocation getPanoramaLocation() throws RemoteException {
        // Same shape as getPanoramaCamera, but under code 14 and decoding a StreetViewLocation.
        Parcel parcel = transactForReply(14, newParcelWithToken());
        StreetViewLocation location = (StreetViewLocation)ParcelHelper.readParcelable(parcel, StreetViewLocation.CREATOR);
        parcel.recycle();
        return location;
    }

    @Override
    public final boolean isPanningEnabled() throws RemoteException {
        // Getter codes 5 to 8 pair with setter codes 1 to 4. Zoom uses 1/5, panning 2/6,
        // navigation 3/7 and street names 4/8.
        Parcel parcel = transactForReply(6, newParcelWithToken());
        boolean readBoolean = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isStreetNamesEnabled() throws RemoteException {
        Parcel parcel = transactForReply(8, newParcelWithToken());
        boolean readBoolean = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isUserNavigationEnabled() throws RemoteException {
        Parcel parcel = transactForReply(7, newParcelWithToken());
        boolean readBoolean = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isZoomEnabled() throws RemoteException {
        Parcel parcel = transactForReply(5, newParcelWithToken());
        boolean readBoolean = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return readBoolean;
    }

    @Override
    public final void setOnStreetViewChangeListener(StreetViewLongClickListener listener) throws RemoteException {
        // The four listener setters share one shape: a single interface written with
        // writeInterface, then a void transaction. In the order they appear, they use codes 20,
        // 15, 17 and 16.
        Parcel parcel = newParcelWithToken();
        ParcelHelper.writeInterface(parcel, listener);
        transactVoid(20, parcel);
    }

    @Override
    public final void setOnStreetViewLoadedListener(StreetViewChangeListener listener) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        ParcelHelper.writeInterface(parcel, listener);
        transactVoid(15, parcel);
    }

    @Override
    public final void setOnStreetViewPanoramaCameraChangeListener(StreetViewClickListener listener) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        ParcelHelper.writeInterface(parcel, listener);
        transactVoid(17, parcel);
    }

    @Override
    public final void setOnStreetViewPanoramaClickListener(OnStreetViewPanoramaCameraChangeListener listener) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        ParcelHelper.writeInterface(parcel, listener);
        transactVoid(16, parcel);
    }

    @Override
    public final void setPanningEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        // true is sent as 1 and false as 0.
        parcel.writeInt(enabled ? 1 : 0);
        transactVoid(2, parcel);
    }

    @Override
    public final void setPanoramaId(String panoramaId) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        // The id is sent as a plain string under code 11. Coordinates go through the position
        // methods instead.
        parcel.writeString(panoramaId);
        transactVoid(11, parcel);
    }

    @Override
    public final void setPosition(LatLng source) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        // Codes 12, 13, 22 and 21 form a family: position alone, with radius, with radius and
        // source, and with source. Each request starts with the LatLng. For example,
        // setPositionWithRadius(pos, 50) lays out pos and then the int 50 under code 13.
        ParcelHelper.writeParcelable(parcel, source);
        transactVoid(12, parcel);
    }

    @Override
    public final void setPositionWithRadius(LatLng source, int radius) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        ParcelHelper.writeParcelable(parcel, source);
        parcel.writeInt(radius);
        transactVoid(13, parcel);
    }

    @Override
    public final void setPositionWithRadiusAndSource(LatLng source, int radius, StreetViewSource streetViewSource) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        ParcelHelper.writeParcelable(parcel, source);
        parcel.writeInt(radius);
        // The source is written last, after the radius, and the interface allows it to be null.
        ParcelHelper.writeParcelable(parcel, streetViewSource);
        transactVoid(22, parcel);
    }

    @Override
    public final void setPositionWithSource(LatLng position, StreetViewSource streetViewSource) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        ParcelHelper.writeParcelable(parcel, position);
        // With no radius, the source follows the position directly, under code 21.
        ParcelHelper.writeParcelable(parcel, streetViewSource);
        transactVoid(21, parcel);
    }

    @Override
    public final void setStreetNamesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        parcel.writeInt(enabled ? 1 : 0);
        transactVoid(4, parcel);
    }

    @Override
    public final void setUserNavigationEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        parcel.writeInt(enabled ? 1 : 0);
        transactVoid(3, parcel);
    }

    @Override
    public final void setZoomEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        parcel.writeInt(enabled ? 1 : 0);
        transactVoid(1, parcel);
    }

    @Override
    public final com.google.android.gms.maps.model.a_2 unwrapModel(ObjectWrapper wrappedModel) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        ParcelHelper.writeInterface(parcel, wrappedModel);
        // The parcel variable is reassigned to the reply. The reply is decoded with a_2.CREATOR
        // and then recycled.
        parcel = transactForReply(18, parcel);
        com.google.android.gms.maps.model.a_2 result = (com.google.android.gms.maps.model.a_2)ParcelHelper.readParcelable(parcel, com.google.android.gms.maps.model.a_2.CREATOR);
        parcel.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper wrapModel(com.google.android.gms.maps.model.a_2 model) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        ParcelHelper.writeParcelable(parcel, model);
        // Code 19 is the reverse of unwrapModel. The a_2 value is written as a parcelable, and the
        // reply goes to ObjectWrapperUtil.fromParcel.
        return ObjectWrapperUtil.fromParcel(transactForReply(19, parcel));
    }
}

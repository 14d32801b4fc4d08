/*
 * Client-side proxy that converts between map coordinates and screen positions in a remote
 * process, and fetches the visible region. The codes are 1 fromScreenLocation, 2 toScreenLocation
 * and 3 getVisibleRegion.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.client.ObjectWrapperUtil;
import com.google.android.gms.maps.model.LatLng;
import maps.delegate.ParcelHelper;
import maps.delegate.RemoteProxy;
import app.maps.model.VisibleRegion;
import wrapper.ObjectWrapper;

public final class ProjectionDelegateProxy extends RemoteProxy implements ProjectionDelegate {
    public ProjectionDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        Parcel parcel = transactForReply(3, newParcelWithToken());
        // The region is rebuilt with VisibleRegion.CREATOR and read out before recycle, since a
        // recycled parcel must not be read again.
        VisibleRegion visibleRegion = (VisibleRegion)ParcelHelper.readParcelable(parcel, VisibleRegion.CREATOR);
        parcel.recycle();
        return visibleRegion;
    }

    @Override
    public final LatLng fromScreenLocation(ObjectWrapper wrapper) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        // The screen point travels as a binder interface inside an ObjectWrapper rather than as
        // plain numbers.
        ParcelHelper.writeInterface(parcel, wrapper);
        parcel = transactForReply(1, parcel);
        LatLng latLng = (LatLng)ParcelHelper.readParcelable(parcel, LatLng.CREATOR);
        parcel.recycle();
        return latLng;
    }

    @Override
    public final ObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException {
        Parcel parcel = newParcelWithToken();
        ParcelHelper.writeParcelable(parcel, latLng);
        // Unlike the other two methods, this one does not read and recycle the reply here. The
        // reply is handed straight to ObjectWrapperUtil.fromParcel.
        return ObjectWrapperUtil.fromParcel(transactForReply(2, parcel));
    }
}

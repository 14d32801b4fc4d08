/*
 * Receives tile requests on the provider side. asInterface gives callers either a local provider
 * or a TileProviderProxy. dispatchTransact unpacks an incoming code-1 request into three ints,
 * calls the subclass's getTile, and writes a no-exception header followed by the tile or a null
 * marker, the layout TileProviderProxy.getTile reads back.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.model.Tile;

public abstract class TileProviderStub extends BinderStub implements TileProviderDelegate {
    public TileProviderStub() {
        // Unlike the other stubs shown, this one passes the descriptor to BinderStub.
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

    public static TileProviderDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
        if (queryLocalInterface instanceof TileProviderDelegate) {
            return (TileProviderDelegate) queryLocalInterface;
        }
        return new TileProviderProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only code 1 is handled; returning false leaves any other code to the caller of this
        // method.
        if (i != 1) {
            return false;
        }
        int x = parcel.readInt();
        int y = parcel.readInt();
        int zoom = parcel.readInt();
        // The input check runs after all three ints are read and before getTile, so the provider
        // is only called once the request has been read through.
        ParcelHelper.enforceNoDataAvail(parcel);
        Tile tile = getTile(x, y, zoom);
        // The no-exception header must come before the tile, because the reading side consumes it
        // first; a null tile is then written as a null marker.
        parcel2.writeNoException();
        ParcelHelper.writeNullableParcelable(parcel2, tile);
        return true;
    }
}

/*
 * Asks a remote tile provider for one tile by sending three ints in a single transaction and
 * reading back a parcelable Tile, which may be null.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.model.Tile;

public final class TileProviderProxy extends RemoteProxy implements TileProviderDelegate {
    public TileProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

    @Override
    public final Tile getTile(int i, int i2, int i3) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The three ints go in the order TileProviderStub reads them, x, y, then zoom; reordering
        // them here alone would swap the coordinates on the other side.
        newParcelWithToken.writeInt(i);
        newParcelWithToken.writeInt(i2);
        newParcelWithToken.writeInt(i3);
        Parcel transactForReply = transactForReply(1, newParcelWithToken);
        Tile tile = (Tile) ParcelHelper.readParcelable(transactForReply, Tile.CREATOR);
        transactForReply.recycle();
        return tile;
    }
}

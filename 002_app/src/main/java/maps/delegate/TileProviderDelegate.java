/*
 * Binder interface that returns the tile for three int arguments, or null when there is no tile.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import annotation.Nullable;
import app.maps.model.Tile;

public interface TileProviderDelegate extends IInterface {
    @Nullable
    Tile getTile(int i, int i2, int i3) throws RemoteException;
}

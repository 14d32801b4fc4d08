/*
 * A Binder callback interface: given a feature delegate, it returns a StyleResult or null.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import m.Nullable;
import app.maps.model.StyleResult;

public interface TileCallback extends IInterface {
    @Nullable
    StyleResult getTile(FeatureDelegate featureDelegate) throws RemoteException;
}

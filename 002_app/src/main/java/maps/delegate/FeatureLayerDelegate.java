/*
 * Binder interface for a map feature layer: it reads the layer's id, type and enabled flag,
 * registers and unregisters FeatureListener callbacks, and installs a style callback.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import annotation.Nullable;

public interface FeatureLayerDelegate extends IInterface {
    void addListener(FeatureListener featureListener) throws RemoteException;

    String getId() throws RemoteException;

    String getType() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    void removeListener(FeatureListener featureListener) throws RemoteException;

    void setStyleFactory(@Nullable TileCallback tileCallback) throws RemoteException;
}

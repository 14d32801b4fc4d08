/*
 * Binder interface for reading one map feature's id, title, snippet, z-index and property map;
 * every call can throw RemoteException.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface FeatureDelegate extends IInterface {
    String getId() throws RemoteException;

    Map getProperties() throws RemoteException;

    String getSnippet() throws RemoteException;

    String getTitle() throws RemoteException;

    int getZIndex() throws RemoteException;
}

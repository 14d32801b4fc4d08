/*
 * Binder interface that reports whether the map supports indoor views and the my-location feature.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMapCapabilitiesDelegate extends IInterface {
    boolean isIndoorSupported() throws RemoteException;

    boolean isMyLocationSupported() throws RemoteException;
}

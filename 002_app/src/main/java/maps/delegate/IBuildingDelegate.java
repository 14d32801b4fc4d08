/*
 * Binder interface that exposes a count, a level, a priority, an item list, an enabled flag and an
 * identity check against another delegate. Every method declares RemoteException.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IBuildingDelegate extends IInterface {
    int getCount() throws RemoteException;

    boolean isSameAs(IBuildingDelegate iBuildingDelegate) throws RemoteException;

    int getLevel() throws RemoteException;

    int getPriority() throws RemoteException;

    List getItems() throws RemoteException;

    boolean isEnabled() throws RemoteException;
}

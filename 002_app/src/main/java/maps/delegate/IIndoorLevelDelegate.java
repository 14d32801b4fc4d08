/*
 * Binder interface for one indoor level: it reads the level's index, name and short name,
 * activates the level, or tests whether another delegate is the same level.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface IIndoorLevelDelegate extends IInterface {
    void activate() throws RemoteException;

    int getLevelIndex() throws RemoteException;

    String getLevelName() throws RemoteException;

    String getShortName() throws RemoteException;

    boolean isSameLevel(IIndoorLevelDelegate iIndoorLevelDelegate) throws RemoteException;
}

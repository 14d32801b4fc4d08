/*
 * Callback receiving a map snapshot, either as a Bitmap or as an ObjectWrapper.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public interface SnapshotReadyCallback extends IInterface {
    void onSnapshotReady(Bitmap bitmap) throws RemoteException;

    void onSnapshotReadyWrapped(ObjectWrapper wrapper) throws RemoteException;
}

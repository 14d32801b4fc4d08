/*
 * Callback interface notified with a CircleHandle when a circle is clicked.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.delegate.CircleHandle;

public interface CircleClickListener extends IInterface {
    void onCircleClick(CircleHandle circleHandle) throws RemoteException;
}

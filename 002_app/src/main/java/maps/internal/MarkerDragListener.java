/*
 * Callback interface for the three stages of dragging a marker: start, ongoing drag and end. Each
 * stage receives the marker's delegate.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.delegate.IMarkerDelegate;

public interface MarkerDragListener extends IInterface {
    void onMarkerDrag(IMarkerDelegate markerDelegate) throws RemoteException;

    void onMarkerDragEnd(IMarkerDelegate markerDelegate) throws RemoteException;

    void onMarkerDragStart(IMarkerDelegate markerDelegate) throws RemoteException;
}

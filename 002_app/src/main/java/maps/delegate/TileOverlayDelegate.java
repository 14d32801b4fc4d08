/*
 * Declares the calls a tile overlay answers across Binder: clearing its tile cache, reading and
 * setting fade-in, transparency, visibility and z-index, reading its id, opacity and version,
 * comparing it with another overlay, and removal. TileOverlayProxy implements it over Binder, and
 * TileOverlayStub.asInterface chooses between a local implementation and that proxy.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import m.Nullable;

public interface TileOverlayDelegate extends IInterface {
    void clearTileCache() throws RemoteException;

    /**
     * The argument may be null; the comparison is answered by the implementation, not by Java
     * reference.
     */
    boolean equalsRemote(@Nullable TileOverlayDelegate tileOverlayDelegate) throws RemoteException;

    String getId() throws RemoteException;

    float getOpacity() throws RemoteException;

    int getVersion() throws RemoteException;

    float getZIndex() throws RemoteException;

    boolean isFadeIn() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void remove() throws RemoteException;

    void setFadeIn(boolean z) throws RemoteException;

    void setTransparency(float f) throws RemoteException;

    void setVisible(boolean z) throws RemoteException;

    void setZIndex(float f) throws RemoteException;
}

/*
 * Carries each TileOverlayDelegate call as a Binder transaction on its own code. Getters send a
 * token-only request with transactForReply, read one value and recycle the reply. Setters write
 * their argument after the token and send it with transactVoid. Transparency is written through
 * code 12 but read back through getOpacity on code 13, so the two directions are separate
 * operations on the remote side.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class TileOverlayProxy extends RemoteProxy implements TileOverlayDelegate {
    public TileOverlayProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
    }

    @Override
    public final void clearTileCache() throws RemoteException {
        // Code 2 asks the remote side to drop its cached tiles; no arguments and no reply value.
        transactVoid(2, newParcelWithToken());
    }

    @Override
    public final boolean equalsRemote(TileOverlayDelegate tileOverlayDelegate) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The other overlay is written as a strong interface, so the remote side gets its binder
        // and does the comparison; a null argument goes through ParcelHelper.
        ParcelHelper.writeStrongInterface(newParcelWithToken, tileOverlayDelegate);
        Parcel transactForReply = transactForReply(8, newParcelWithToken);
        // Any nonzero reply int means equal.
        boolean readBoolean = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return readBoolean;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel transactForReply = transactForReply(3, newParcelWithToken());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final float getOpacity() throws RemoteException {
        Parcel transactForReply = transactForReply(13, newParcelWithToken());
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final int getVersion() throws RemoteException {
        // The version comes back as a plain int read straight from the reply.
        Parcel transactForReply = transactForReply(9, newParcelWithToken());
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel transactForReply = transactForReply(5, newParcelWithToken());
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final boolean isFadeIn() throws RemoteException {
        Parcel transactForReply = transactForReply(11, newParcelWithToken());
        // The fade-in flag comes back as an int that ParcelHelper.readBoolean converts.
        boolean readBoolean = ParcelHelper.readBoolean(transactForReply);
        transactForReply.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel transactForReply = transactForReply(7, newParcelWithToken());
        boolean readBoolean = ParcelHelper.readBoolean(transactForReply);
        transactForReply.recycle();
        return readBoolean;
    }

    @Override
    public final void remove() throws RemoteException {
        // Code 1 removes the overlay; only the token is sent.
        transactVoid(1, newParcelWithToken());
    }

    @Override
    public final void setFadeIn(boolean z) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The flag is encoded as 1 for true and 0 for false, matching how the getters decode
        // booleans.
        newParcelWithToken.writeInt(z ? 1 : 0);
        transactVoid(10, newParcelWithToken);
    }

    @Override
    public final void setTransparency(float f) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeFloat(f);
        // The float is written as given; this class neither checks nor clamps its range.
        transactVoid(12, newParcelWithToken);
    }

    @Override
    public final void setVisible(boolean z) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeInt(z ? 1 : 0);
        transactVoid(6, newParcelWithToken);
    }

    @Override
    public final void setZIndex(float f) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeFloat(f);
        transactVoid(4, newParcelWithToken);
    }
}

/*
 * Sends IndoorBuildingDelegate calls over Binder. Each getter builds a token-prefixed request,
 * runs it with transactForReply, reads a single value and recycles the reply. The level indices
 * are plain ints read from the reply. The level list arrives as raw binders, and equals asks the
 * remote side to compare buildings.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class IndoorBuildingProxy extends RemoteProxy implements IndoorBuildingDelegate {
    public IndoorBuildingProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
    }

    @Override
    public final int getActiveLevelIndex() throws RemoteException {
        Parcel transactForReply = transactForReply(2, newParcelWithToken());
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final int getDefaultLevelIndex() throws RemoteException {
        Parcel transactForReply = transactForReply(6, newParcelWithToken());
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final int getFocusedLevelIndex() throws RemoteException {
        Parcel transactForReply = transactForReply(1, newParcelWithToken());
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final List getLevels() throws RemoteException {
        Parcel transactForReply = transactForReply(3, newParcelWithToken());
        // Levels come back as an ArrayList of IBinder objects, not typed delegates; a caller must
        // turn each binder into its own interface before using it.
        ArrayList<IBinder> createBinderArrayList = transactForReply.createBinderArrayList();
        transactForReply.recycle();
        return createBinderArrayList;
    }

    @Override
    public final boolean isUnderground() throws RemoteException {
        Parcel transactForReply = transactForReply(4, newParcelWithToken());
        // The int in the reply is read as the underground flag.
        boolean readBoolean = ParcelHelper.readBoolean(transactForReply);
        transactForReply.recycle();
        return readBoolean;
    }

    @Override
    public final boolean equals(IndoorBuildingDelegate indoorBuildingDelegate) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        ParcelHelper.writeStrongInterface(newParcelWithToken, indoorBuildingDelegate);
        Parcel transactForReply = transactForReply(5, newParcelWithToken);
        // A nonzero int in the reply means the remote side judged the two buildings equal.
        boolean readBoolean = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return readBoolean;
    }
}

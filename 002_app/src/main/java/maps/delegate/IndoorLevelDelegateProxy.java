/*
 * Client proxy for one indoor level. The getters send only the token, under codes 5, 1 and 2, and
 * each reads an int or a string from the reply. activate sends the token under code 3 and reads no
 * data. isSameLevel sends another level's binder under code 4. The getters recycle the reply
 * themselves, because transactForReply returns it without recycling it.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IndoorLevelDelegateProxy extends RemoteProxy implements IIndoorLevelDelegate {
    public IndoorLevelDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
    }

    @Override
    public final void activate() throws RemoteException {
        transactVoid(3, newParcelWithToken());
    }

    @Override
    public final int getLevelIndex() throws RemoteException {
        Parcel transactForReply = transactForReply(5, newParcelWithToken());
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final String getLevelName() throws RemoteException {
        Parcel transactForReply = transactForReply(1, newParcelWithToken());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final String getShortName() throws RemoteException {
        Parcel transactForReply = transactForReply(2, newParcelWithToken());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final boolean isSameLevel(IIndoorLevelDelegate iIndoorLevelDelegate) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        // The other level travels as a binder through ParcelHelper.writeBinder, and a nonzero int
        // in the reply means it is the same level.
        ParcelHelper.writeBinder(newParcelWithToken, iIndoorLevelDelegate);
        Parcel transactForReply = transactForReply(4, newParcelWithToken);
        boolean z = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return z;
    }
}

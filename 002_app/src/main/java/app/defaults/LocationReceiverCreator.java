/*
 * Rebuilds a LocationReceiver from a parcel by reading tagged fields until the end position,
 * mapping ids 1, 2, 3, 4 and 6 to the constructor arguments that writeToParcel wrote under the
 * same ids. Fields absent from the parcel keep their defaults: null for the references and 0 for
 * type. Ids not matched by a case go to the default branch and set no field.
 */
package app.defaults;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationReceiverCreator implements Parcelable.Creator<LocationReceiver> {
    @Override
    public final LocationReceiver createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        IBinder oldBinderReceiver = null;
        IBinder binderReceiver = null;
        PendingIntent pendingIntentReceiver = null;
        String listenerId = null;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int as the field id; e.g. a header
            // of 0x00040003 selects case 3.
            switch ((char) readInt) {
                case 1:
                    type = SafeParcelReader.Z(parcel, readInt);
                    break;
                case 2:
                    oldBinderReceiver = SafeParcelReader.Y(parcel, readInt);
                    break;
                case 3:
                    binderReceiver = SafeParcelReader.Y(parcel, readInt);
                    break;
                case 4:
                    pendingIntentReceiver = (PendingIntent) SafeParcelReader.C(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 6:
                    listenerId = SafeParcelReader.G(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.h0(parcel, readInt);
                    break;
            }
        }
        // The loop stops once dataPosition reaches end; that same end is then passed to N before
        // the receiver is constructed.
        SafeParcelReader.N(parcel, end);
        return new LocationReceiver(type, oldBinderReceiver, binderReceiver, pendingIntentReceiver, listenerId);
    }

    @Override
    public final LocationReceiver[] newArray(int i) {
        return new LocationReceiver[i];
    }

}

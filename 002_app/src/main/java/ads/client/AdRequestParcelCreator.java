/*
 * Rebuilds an AdRequestConfiguration from a parcel in SafeParcel layout. createFromParcel gets an
 * end position from SafeParcelReader.i0, then reads one field header at a time. It switches on
 * that header's field id to the SafeParcelReader read that fits the slot and stores the value in a
 * local. After the loop it calls SafeParcelReader.N with the same end value and passes all 26
 * locals to the AdRequestConfiguration constructor. Fields that never appear keep their defaults
 * of 0, 0L, false or null.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AdRequestParcelCreator implements Parcelable.Creator {
    public AdRequestParcelCreator() {
    }

    /**
     * The int argument is ignored, so both constructors build the same stateless creator.
     */
    public AdRequestParcelCreator(int i) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end bounds the loop below, and reading stops once dataPosition reaches it.
        int end = SafeParcelReader.i0(parcel);
        // Every local starts at a default so that an id missing from the parcel still yields a
        // value for the constructor.
        long long2 = 0;
        long long26 = 0;
        Bundle bundle3 = null;
        int int4 = 0;
        ArrayList<String> list5 = null;
        boolean bool6 = false;
        int int7 = 0;
        boolean bool8 = false;
        int int1 = 0;
        SizeInfo sizeInfo10 = null;
        Location location11 = null;
        String string9 = null;
        Bundle bundle13 = null;
        Bundle bundle14 = null;
        ArrayList<String> list15 = null;
        String string12 = null;
        String string16 = null;
        ExtraInfo extraInfo19 = null;
        String string17 = null;
        ArrayList<String> list22 = null;
        String string21 = null;
        int int20 = 0;
        String string24 = null;
        int int23 = 0;
        boolean bool18 = false;
        int int25 = 0;
        // Each field header carries its field id in the low 16 bits
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // For example, a header of 0x0004000A casts to the char 0x000A, which is 10 and
            // selects the '\n' case for sizeInfo10. If an id occurs twice, the later read
            // overwrites the earlier one.
            switch ((char) readInt) {
                case 1:
                    int1 = SafeParcelReader.Z(parcel, readInt);
                    break;
                case 2:
                    long2 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    bundle3 = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                case 4:
                    int4 = SafeParcelReader.Z(parcel, readInt);
                    break;
                case 5:
                    list5 = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 6:
                    bool6 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 7:
                    int7 = SafeParcelReader.Z(parcel, readInt);
                    break;
                // The char labels '\b', '\t', '\n', '\f' and '\r' stand for ids 8, 9, 10, 12 and
                // 13.
                case '\b':
                    bool8 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\t':
                    string9 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\n':
                    sizeInfo10 = SafeParcelReader.createParcelable(parcel, readInt, SizeInfo.CREATOR);
                    break;
                case 11:
                    location11 = SafeParcelReader.createParcelable(parcel, readInt, Location.CREATOR);
                    break;
                case '\f':
                    string12 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\r':
                    bundle13 = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                case 14:
                    bundle14 = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                case 15:
                    list15 = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 16:
                    string16 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 17:
                    string17 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 18:
                    bool18 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 19:
                    extraInfo19 = SafeParcelReader.createParcelable(parcel, readInt, ExtraInfo.CREATOR);
                    break;
                case 20:
                    int20 = SafeParcelReader.Z(parcel, readInt);
                    break;
                case 21:
                    string21 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 22:
                    list22 = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 23:
                    int23 = SafeParcelReader.Z(parcel, readInt);
                    break;
                case 24:
                    string24 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 25:
                    int25 = SafeParcelReader.Z(parcel, readInt);
                    break;
                case 26:
                    long26 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                // Id 0 and any id above 26 land here, together with the full header.
                default:
                    SafeParcelReader.h0(parcel, readInt);
                    break;
            }
        }
        // N gets the same end value that bounded the loop, and it runs before the object is built.
        SafeParcelReader.N(parcel, end);
        // Arguments follow field ids 1 to 26 in order. A new field needs both a case above and the
        // matching constructor position.
        return new AdRequestConfiguration(int1, long2, bundle3, int4, list5, bool6, int7, bool8, string9, sizeInfo10, location11, string12, bundle13, bundle14, list15, string16, string17, bool18, extraInfo19, int20, string21, list22, int23, string24, int25, long26);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdRequestConfiguration[i];
    }
}

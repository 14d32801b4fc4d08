/*
 * Rebuilds a PatternItem from a parcel by reading field headers until the data position reaches
 * the end that i0 returns, taking an int from id 2 and a Float from id 3.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntFloatCreator implements Parcelable.Creator<PatternItem> {


    public IntFloatCreator() {

    }

    // The argument is not used.
    public IntFloatCreator(int i) {

    }

    @Override
    public PatternItem createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        int intValue = 0;
        // Stays null when id 3 is absent, so the PatternItem gets a null Float rather than 0.
        Float floatValue = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, and a repeated id
            // overwrites the earlier value.
            switch ((char)header) {
                case 2: intValue = SafeParcelReader.Z(parcel, header);
                    break;
                case 3: floatValue = SafeParcelReader.W(parcel, header);
                    break;
                default:
                    SafeParcelReader.h0(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new PatternItem(intValue, floatValue);
    }

    @Override
    public PatternItem[] newArray(int i) {
        return new PatternItem[i];
    }
}

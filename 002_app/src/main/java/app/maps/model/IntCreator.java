package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntCreator implements Parcelable.Creator<StreetViewSource> {

    public IntCreator() {
        // Default constructor.
    }

    // The argument is not used.
    public IntCreator(int i) {
    }

    @Override
    public StreetViewSource createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        int field = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();

            // The low 16 bits of the header are the field id.
            switch ((char)header) {
                case '\u0002':
                    field = SafeParcelReader.Z(parcel, header);
                    break;
                default:
                    SafeParcelReader.h0(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new StreetViewSource(field);
    }

    @Override
    public StreetViewSource[] newArray(int size) {
        return new StreetViewSource[size];
    }
}

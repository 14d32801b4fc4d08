/*
 * Rebuilds an a_2 from a parcel by passing the floats read from field ids 2 and 3 to its
 * constructor in that order, while any other id goes to h0. As a raw Creator, both methods work
 * with Object.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.a_2;

public final class LatLngCreator implements Parcelable.Creator {


    public LatLngCreator() {

    }

    @Override
    public final Object[] newArray(int size) {
        return new a_2[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);       //스트림의 헤더 읽기 int
        // Both stay 0.0f when their id is missing from the parcel, and a repeated id keeps only
        // the last value.
        float first = 0.0f;
        float second = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                case 2:
                    first = SafeParcelReader.V(parcel, header);
                    break;
                case 3:
                    second = SafeParcelReader.V(parcel, header);
                    break;
                default:
                    SafeParcelReader.h0(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new a_2(first, second);
    }

    // The argument is not used.
    public LatLngCreator(int i) {

    }
}

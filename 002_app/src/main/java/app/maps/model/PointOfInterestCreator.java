package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class PointOfInterestCreator
implements Parcelable.Creator {
    public PointOfInterestCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String name = null;
        int end = SafeParcelReader.i0(parcel);
        LatLng latLng = null;
        String address = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                case '\u0002': {
                    latLng = (LatLng)SafeParcelReader.C(parcel, header, LatLng.CREATOR);
                    continue;
                }
                case '\u0003': {
                    name = SafeParcelReader.G(parcel, header);
                    continue;
                }
                case '\u0004': {
                    address = SafeParcelReader.G(parcel, header);
                    continue;
                }
            }
            SafeParcelReader.h0((Parcel)parcel, (int)header);
        }
        SafeParcelReader.N((Parcel)parcel, (int)end);
        return new PointOfInterest(latLng, name, address);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PointOfInterest[size];
    }

    public PointOfInterestCreator(int unused) {}
}

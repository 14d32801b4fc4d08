package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StyleSpanCreator
implements Parcelable.Creator {
    public StyleSpanCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        StrokeStyle style = null;
        int end = SafeParcelReader.i0(parcel);
        double segments = 0.0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                case '\u0002': {
                    style = (StrokeStyle)SafeParcelReader.C(parcel, header, StrokeStyle.CREATOR);
                    continue;
                }
                case '\u0003': {
                    segments = SafeParcelReader.T(parcel, header);
                    continue;
                }
            }
            SafeParcelReader.h0((Parcel)parcel, (int)header);
        }
        SafeParcelReader.N((Parcel)parcel, (int)end);
        return new StyleSpan(style, segments);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StyleSpan[size];
    }

    public StyleSpanCreator(int unused) {}
}

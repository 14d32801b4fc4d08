package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DashCreator
implements Parcelable.Creator {
    public DashCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        int color = 0;
        BinderWrapper binderWrapper = null;
        boolean visible = false;
        int toColor = 0;
        float width = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                case '\u0002': {
                    width = SafeParcelReader.V(parcel, header);
                    continue;
                }
                case '\u0003': {
                    color = SafeParcelReader.Z(parcel, header);
                    continue;
                }
                case '\u0004': {
                    toColor = SafeParcelReader.Z(parcel, header);
                    continue;
                }
                case '\u0005': {
                    visible = SafeParcelReader.P(parcel, header);
                    continue;
                }
                case '\u0006': {
                    binderWrapper = (BinderWrapper)SafeParcelReader.C(parcel, header, BinderWrapper.CREATOR);
                    continue;
                }
            }
            SafeParcelReader.h0((Parcel)parcel, (int)header);
        }
        SafeParcelReader.N(parcel, end);
        return new StrokeStyle(width, color, toColor, visible, binderWrapper);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StrokeStyle[size];
    }

    public DashCreator(int unused) {}
}

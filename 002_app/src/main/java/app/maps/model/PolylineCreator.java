package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineCreator
implements Parcelable.Creator {
    public PolylineCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        ArrayList holes = new ArrayList();
        ArrayList patterns = null;
        float strokeWidth = 0.0f;
        int strokeColor = 0;
        int fillColor = 0;
        float zIndex = 0.0f;
        boolean visible = false;
        boolean geodesic = false;
        boolean clickable = false;
        int jointType = 0;
        ArrayList points = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                case '\u0002': {
                    points = SafeParcelReader.L((Parcel)parcel, (int)header, (Parcelable.Creator)LatLng.CREATOR);
                    continue;
                }
                case '\u0003': {
                    SafeParcelReader.readList((Parcel)parcel, (int)header, (List)holes, (ClassLoader)PolylineCreator.class.getClassLoader());
                    continue;
                }
                case '\u0004': {
                    strokeWidth = SafeParcelReader.V(parcel, header);
                    continue;
                }
                case '\u0005': {
                    strokeColor = SafeParcelReader.Z(parcel, header);
                    continue;
                }
                case '\u0006': {
                    fillColor = SafeParcelReader.Z(parcel, header);
                    continue;
                }
                case '\u0007': {
                    zIndex = SafeParcelReader.V(parcel, header);
                    continue;
                }
                case '\b': {
                    visible = SafeParcelReader.P(parcel, header);
                    continue;
                }
                case '\t': {
                    geodesic = SafeParcelReader.P(parcel, header);
                    continue;
                }
                case '\n': {
                    clickable = SafeParcelReader.P(parcel, header);
                    continue;
                }
                case '\u000b': {
                    jointType = SafeParcelReader.Z(parcel, header);
                    continue;
                }
                case '\f': {
                    patterns = SafeParcelReader.L((Parcel)parcel, (int)header, (Parcelable.Creator)PatternItem.CREATOR);
                    continue;
                }
            }
            SafeParcelReader.h0((Parcel)parcel, (int)header);
        }
        SafeParcelReader.N((Parcel)parcel, (int)end);
        return new PolygonOptions(points, holes, strokeWidth, strokeColor, fillColor, zIndex, visible, geodesic, clickable, jointType, patterns);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PolygonOptions[size];
    }

    public PolylineCreator(int unused) {}
}

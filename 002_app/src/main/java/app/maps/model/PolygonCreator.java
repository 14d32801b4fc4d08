package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class PolygonCreator
implements Parcelable.Creator {
    public PolygonCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        ArrayList patterns = null;
        float width = 0.0f;
        int color = 0;
        float zIndex = 0.0f;
        boolean visible = false;
        boolean geodesic = false;
        boolean clickable = false;
        Cap startCap = null;
        Cap endCap = null;
        int jointType = 0;
        ArrayList spans = null;
        ArrayList points = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                case '\u0002': {
                    points = SafeParcelReader.L((Parcel)parcel, (int)header, (Parcelable.Creator)LatLng.CREATOR);
                    continue;
                }
                case '\u0003': {
                    width = SafeParcelReader.V(parcel, header);
                    continue;
                }
                case '\u0004': {
                    color = SafeParcelReader.Z(parcel, header);
                    continue;
                }
                case '\u0005': {
                    zIndex = SafeParcelReader.V(parcel, header);
                    continue;
                }
                case '\u0006': {
                    visible = SafeParcelReader.P(parcel, header);
                    continue;
                }
                case '\u0007': {
                    geodesic = SafeParcelReader.P(parcel, header);
                    continue;
                }
                case '\b': {
                    clickable = SafeParcelReader.P(parcel, header);
                    continue;
                }
                case '\t': {
                    startCap = (Cap)SafeParcelReader.C(parcel, header, Cap.CREATOR);
                    continue;
                }
                case '\n': {
                    endCap = (Cap)SafeParcelReader.C(parcel, header, Cap.CREATOR);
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
                case '\r': {
                    spans = SafeParcelReader.L((Parcel)parcel, (int)header, (Parcelable.Creator)StyleSpan.CREATOR);
                    continue;
                }
            }
            SafeParcelReader.h0((Parcel)parcel, (int)header);
        }
        SafeParcelReader.N((Parcel)parcel, (int)end);
        return new Polygon2(points, width, color, zIndex, visible, geodesic, clickable, startCap, endCap, jointType, patterns, spans);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Polygon2[size];
    }

    public PolygonCreator(int unused) {}
}

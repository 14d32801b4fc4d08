/*
 * Rebuilds GoogleMapOptions from a Parcel laid out as tagged fields. createFromParcel first finds
 * where the fields end, then loops reading one int header per field, picks a reader by the field
 * id and keeps the value in a local. Once the end is reached it passes all locals to the
 * GoogleMapOptions constructor in a fixed order. newArray supplies the typed array that the
 * Parcelable.Creator contract asks for.
 */
package app.streetview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptionsCreator implements Parcelable.Creator {
    public GoogleMapOptionsCreator() {}

    /**
     * The int argument is ignored; this constructor builds the same creator as the no-argument
     * one.
     */
    public GoogleMapOptionsCreator(int i) {}

    @Override
    public final Object[] newArray(int size) {
        return new GoogleMapOptions[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPosition = SafeParcelReader.i0(parcel);
        // Defaults for absent fields: byte flags stay -1, ints stay 0 and object fields stay null,
        // and these values reach the constructor unchanged.
        Float float16 = null;
        byte flag19 = -1;
        Float float17 = null;
        int int23 = 0;
        LatLngBounds bounds = null;

        Integer integer20 = null;
        String string21 = null;
        byte flag14 = -1;
        byte flag15 = -1;
        byte flag6 = -1;
        byte flag7 = -1;
        byte flag8 = -1;
        byte flag9 = -1;
        byte flag10 = -1;
        byte flag11 = -1;
        CameraPosition cameraPosition = null;
        byte flag3 = -1;
        byte flag2 = -1;
        int int4 = 0;
        byte flag12 = -1;
        while (parcel.dataPosition() < endPosition) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id; for example, a header
            // of 0x00080002 gives id 2, so its value lands in flag2.
            switch ((char) readInt) {
                case 2:
                    flag2 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 3:
                    flag3 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 4:
                    int4 = SafeParcelReader.Z(parcel, readInt);
                    break;
                case 5:
                    // The nested CameraPosition is built by its own CREATOR from the same parcel.
                    cameraPosition =
                            SafeParcelReader.createParcelable(parcel, readInt, CameraPosition.CREATOR);
                    break;
                case 6:
                    flag6 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 7:
                    flag7 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 8:
                    flag8 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 9:
                    flag9 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 10:
                    flag10 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 11:
                    flag11 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 12:
                    flag12 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 14:
                    flag14 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 15:
                    flag15 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 16:
                    float16 = SafeParcelReader.readFloatObject(parcel, readInt);
                    break;
                case 17:
                    float17 = SafeParcelReader.readFloatObject(parcel, readInt);
                    break;
                case 18:
                    bounds = SafeParcelReader.createParcelable(parcel, readInt, LatLngBounds.CREATOR);
                    break;
                case 19:
                    flag19 = SafeParcelReader.readByte(parcel, readInt);
                    break;
                case 20:
                    integer20 = SafeParcelReader.readIntegerObject(parcel, readInt);
                    break;
                case 21:
                    string21 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 23:
                    int23 = SafeParcelReader.Z(parcel, readInt);
                    break;
                // Any id without a case, such as 13 or 22, is handed to h0 instead of being
                // stored.
                default:
                    SafeParcelReader.h0(parcel, readInt);
                    break;
            }
        }
        // Called once the loop ends, with the same endPosition taken at the start.
        SafeParcelReader.N(parcel, endPosition);
        // Arguments follow ascending field id from 2 to 23, so a new field must be added both as a
        // case above and at its matching position here.
        return new GoogleMapOptions(flag2, flag3, int4,
                (CameraPosition) cameraPosition, flag6, flag7, flag8, flag9,
                flag10, flag11, flag12, flag14, flag15, float16,
                float17, bounds, flag19, integer20,
                string21, int23);
    }
}

/*
 * Rebuilds a StreetViewPanoramaOptions from a Parcel by reading tagged fields up to an end
 * position, leaving null or 0 for any field that is absent, and then calls the ten-argument
 * constructor. newArray supplies the typed array that Parcelable.Creator requires.
 */
package app.streetview;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.StreetViewSource;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewPanoramaOptionsCreator implements Parcelable.Creator {
    public StreetViewPanoramaOptionsCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value returned by this first call serves as the end position: fields are read only
        // while dataPosition is below it.
        int validateObjectHeader = SafeParcelReader.i0(parcel);
        StreetViewPanoramaCamera streetViewPanoramaCamera = null;
        String string = null;
        LatLng latLng = null;
        Integer num = null;
        StreetViewSource streetViewSource = null;
        byte byteValue = 0;
        byte byteValue2 = 0;
        byte byteValue3 = 0;
        byte byteValue4 = 0;
        byte byteValue5 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // Each field begins with an int header; the cast to char keeps its low 16 bits, which
            // pick the case, so a header whose low bits equal 4 goes to the LatLng branch.
            switch ((char) readHeader) {
                // Ids 2 to 5 and 11 fill the object and Integer fields, and ids 6 to 10 fill one
                // byte each; all are passed to the constructor in id order.
                case 2:
                    streetViewPanoramaCamera = SafeParcelReader.C(parcel, readHeader, StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    string = SafeParcelReader.G(parcel, readHeader);
                    break;
                case 4:
                    latLng = SafeParcelReader.C(parcel, readHeader, LatLng.CREATOR);
                    break;
                case 5:
                    num = SafeParcelReader.a0(parcel, readHeader);
                    break;
                case 6:
                    byteValue = SafeParcelReader.R(parcel, readHeader);
                    break;
                case 7:
                    byteValue2 = SafeParcelReader.R(parcel, readHeader);
                    break;
                case 8:
                    byteValue3 = SafeParcelReader.R(parcel, readHeader);
                    break;
                case 9:
                    byteValue4 = SafeParcelReader.R(parcel, readHeader);
                    break;
                case 10:
                    byteValue5 = SafeParcelReader.R(parcel, readHeader);
                    break;
                case 11:
                    streetViewSource = SafeParcelReader.C(parcel, readHeader, StreetViewSource.CREATOR);
                    break;
                // Other ids, such as 1 or 12, are passed with their header to the default call,
                // and the loop continues.
                default:
                    SafeParcelReader.h0(parcel, readHeader);
                    break;
            }
        }
        // Called once after the loop, with the same end position the loop used.
        SafeParcelReader.N(parcel, validateObjectHeader);
        return new StreetViewPanoramaOptions(streetViewPanoramaCamera, string, latLng, num, byteValue, byteValue2, byteValue3, byteValue4, byteValue5, streetViewSource);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed StreetViewPanoramaOptions array of the requested length, as
        // Parcelable.Creator expects.
        return new StreetViewPanoramaOptions[i];
    }

    /**
     * The int argument is ignored; the result is the same as with the no-argument constructor.
     */
    public StreetViewPanoramaOptionsCreator(int i) {}
}

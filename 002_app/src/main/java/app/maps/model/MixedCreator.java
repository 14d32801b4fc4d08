/*
 * Rebuilds a PinConfig from a parcel by reading field headers until the data position reaches the
 * end that i0 returns. It takes ints from ids 2 and 3 and a nested Glyph from id 4, which is read
 * through PinConfig.Glyph.CREATOR.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * PinConfig의 Creator 클래스
 *
 */
public final class MixedCreator implements Parcelable.Creator<PinConfig> {

    public MixedCreator() {
    }

    // The argument is not used.
    public MixedCreator(int i) {
    }

    @Override
    public PinConfig createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        int firstValue = 0;
        int secondValue = 0;
        // Left null when id 4 is absent, so the PinConfig gets no glyph, while missing ids 2 and 3
        // give 0.
        PinConfig.Glyph glyph = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                case 2:
                    firstValue = SafeParcelReader.Z(parcel, header);
                    break;
                case 3:
                    secondValue = SafeParcelReader.Z(parcel, header);
                    break;
                case 4:
                    glyph =  SafeParcelReader.C(parcel, header, PinConfig.Glyph.CREATOR);
                    break;
                default:
                    SafeParcelReader.h0(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        // The constructor arguments follow field id order 2, 3, 4.
        return new PinConfig(firstValue, secondValue, glyph);
    }

    @Override
    public PinConfig[] newArray(int i) {
        return new PinConfig[i];
    }
}

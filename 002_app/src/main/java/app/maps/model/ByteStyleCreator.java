package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for {@link Tile}.
 */

public final class ByteStyleCreator implements Parcelable.Creator<Tile> {

    public ByteStyleCreator() {}

    /**
     * @param p the Parcel to read from
     * @return a new Tile instance based on the parcel's data
     */
    @Override
    public Tile createFromParcel(Parcel p) {
        // valueCount is where the block ends, and fields are read until the parcel position
        // reaches it.
        int valueCount = SafeParcelReader.i0(p);

        int bw = 0, bh = 0;
        byte[] data = null;

        while (p.dataPosition() < valueCount) {
            int header = p.readInt();
            // Only the low 16 bits of the header select the field. Unlisted ids are skipped, a
            // repeated id keeps its last value, and a missing id leaves 0 or null.
            switch ((char) header) {
                case '\002':
                    bw = SafeParcelReader.Z(p, header);
                    break;
                case '\003':
                    bh = SafeParcelReader.Z(p, header);
                    break;
                case '\004':
                    data = SafeParcelReader.h(p, header);
                    break;
                default:
                    SafeParcelReader.h0(p, header);
                    break;
            }
        }

        SafeParcelReader.N(p, valueCount);
        return new Tile(bw, bh, data);
    }

    /**
     * @param size the size of the array to create
     * @return an array of Tile of length {@code size}
     */
    @Override
    public Tile[] newArray(int size) {
        return new Tile[size];
    }

    /**
     * The int argument is ignored, so this behaves like the no-argument constructor.
     */
    public ByteStyleCreator(int i) {}

}

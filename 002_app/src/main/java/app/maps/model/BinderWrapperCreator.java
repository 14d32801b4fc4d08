package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for {@link BinderWrapper}.
 */
public final class BinderWrapperCreator implements Parcelable.Creator<BinderWrapper> {

    public BinderWrapperCreator() {}

    /**
     * @param p the Parcel to read from
     * @return a new BinderWrapper instance based on the parcel's data
     */
    @Override
    public BinderWrapper createFromParcel(Parcel p) {
        int n = SafeParcelReader.i0(p);
        IBinder binder = null;

        // The loop reads up to the end of the block. Only id 2 is used and other ids are skipped,
        // so binder stays null when id 2 is absent.
        while (p.dataPosition() < n) {
            int v = p.readInt();
            // The cast keeps the low 16 bits of the header as the field id.
            switch ((char) v) {
                case '\002':
                    binder = SafeParcelReader.Y(p, v);
                    break;
                default:
                    SafeParcelReader.h0(p, v);
            }
        }

        SafeParcelReader.N(p, n);
        return new BinderWrapper(binder);
    }

    /**
     * @param size the size of the array to create
     * @return an array of BinderWrapper of length {@code size}
     */
    @Override
    public BinderWrapper[] newArray(int size) {
        return new BinderWrapper[size];
    }

    /**
     * The int argument is ignored, so this behaves like the no-argument constructor.
     */
    public BinderWrapperCreator(int i) {}

}

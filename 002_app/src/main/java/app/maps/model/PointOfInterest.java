/*
 * Immutable point of interest made of a LatLng position, a name and an address. It is written into
 * a SafeParcelable parcel as field ids 2, 3 and 4 and read back by PointOfInterestCreator, which
 * passes the three values to the constructor in the same order.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.maps.model.LatLng;

import androidx.annotation.NonNull;

@SafeParcelable.Class(creator = "PointOfInterestCreator")
@SafeParcelable.Reserved(1)
public final class PointOfInterest
extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<PointOfInterest> CREATOR = new PointOfInterestCreator(0);
    @NonNull
    @SafeParcelable.Field(id = 2)
    public final LatLng position;
    @NonNull
    @SafeParcelable.Field(id = 3)
    public final String name;
    @NonNull
    @SafeParcelable.Field(id = 4)
    public final String address;

    @SafeParcelable.Constructor
    public PointOfInterest(@NonNull @SafeParcelable.Param(id = 2) LatLng position, @NonNull @SafeParcelable.Param(id = 3) String name, @NonNull @SafeParcelable.Param(id = 4) String address) {
        this.position = position;
        this.name = name;
        this.address = address;
    }

    /**
     * Writes the fields directly, not through getters, and position nests LatLng's own parcel form
     * under id 2. The creator skips ids it does not know, so a field added here also needs a
     * matching case there before it is read back.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        PointOfInterest pointOfInterest = this;
        int headerPosition = SafeParcelWriter.g0((Parcel)parcel, (int)20293);
        SafeParcelWriter.writeParcelable(parcel, 2, (Parcelable)pointOfInterest.position, flags, false);
        SafeParcelWriter.writeString((Parcel)parcel, (int)3, (String)pointOfInterest.name, (boolean)false);
        SafeParcelWriter.writeString((Parcel)parcel, (int)4, (String)pointOfInterest.address, (boolean)false);
        SafeParcelWriter.h0((Parcel)parcel, (int)headerPosition);
    }
}

/*
 * Holds a tile's width, height and optional image bytes, and writes them into a Parcel as a
 * safe-parcel object with field ids 2, 3 and 4, id 1 being reserved; reading them back goes
 * through the creator stored in CREATOR.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Specifies a tile image. */
@SafeParcelable.Class(creator = "TileCreator")
@SafeParcelable.Reserved({1})
public final class Tile extends AbstractSafeParcelable {
    // Android looks up this static field to rebuild a Tile from a Parcel, so the ids written below
    // must match the ones that creator reads.
    @NonNull
    public static final Parcelable.Creator<Tile> CREATOR = new ByteStyleCreator(0);

    /** The tile width. */
    @SafeParcelable.Field(id = 2)
    public final int width;

    /** The tile height. */
    @SafeParcelable.Field(id = 3)
    public final int height;

    /** The tile image data, or <code>null</code>. */
    @Nullable
    @SafeParcelable.Field(id = 4)
    public final byte[] data;

    @SafeParcelable.Constructor
    public Tile(
            @SafeParcelable.Param(id = 2) final int width,
            @SafeParcelable.Param(id = 3) final int height,
            @Nullable @SafeParcelable.Param(id = 4) final byte[] data) {
        this.width = width;
        this.height = height;
        // The array is stored as given, not copied, so later changes to the caller's array show up
        // in this tile.
        this.data = data;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int flags) {
        final int width = this.width;
        final int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, width);
        SafeParcelWriter.writeInt(parcel, 3, height);
        // Passing false means a null data array writes no field at all, so a reader leaves data
        // null.
        SafeParcelWriter.writeByteArray(parcel, 4, data, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

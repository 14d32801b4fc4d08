package cell

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import geo.GeoPoint
import geo.Gps
import kotlinx.serialization.Serializable

/**
 * Position of a cell with its source, optional text and optional coordinates.
 */
@Serializable
data class Position(val source: PositionSource, val text: String?, @FloatRange(from = -90.0, to = 90.0) val latitude: Double?, @FloatRange(from = -180.0, to = 180.0) val longitude: Double?, @IntRange(from = 0) val accuracy: Int?) : Parcelable {

    /**
     * Returns true when this position has a textual address or coordinates.
     *
     * @return true when this position has a textual address or coordinates
     */
    val hasLocation: Boolean
        get() = hasCoordinates || text != null

    /**
     * Returns true when coordinate values are available.
     *
     * @return true when coordinate values are available
     */
    val hasCoordinates: Boolean
        get() = latitude != null && longitude != null

    /**
     * Converts this position into a `GeoPoint` when both coordinates are available.
     */
    fun toGeoPoint(): GeoPoint? {
        // Returns null when either coordinate is missing, matching hasCoordinates.
        return if (latitude == null || longitude == null) null else Gps(latitude, longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flattens the item for conversion to the parcel.
     *
     * @param destinationParcel parcel to use for conversion
     * @param flags flags that provide additional information about the writeToParcel process
     */
    override fun writeToParcel(destinationParcel: Parcel, flags: Int) {
        // Field order here must match createFromParcel exactly. The source is stored by constant
        // name, so renaming a constant makes valueOf throw on read.
        destinationParcel.writeString(source.name)
        destinationParcel.writeString(text)
        // A 0 flag marks null and a 1 is followed by the value, since a parcel double cannot hold
        // null.
        if (latitude == null) destinationParcel.writeInt(0) else {
            destinationParcel.writeInt(1)
            destinationParcel.writeDouble(latitude)
        }
        if (longitude == null) destinationParcel.writeInt(0) else {
            destinationParcel.writeInt(1)
            destinationParcel.writeDouble(longitude)
        }
        if (accuracy == null) destinationParcel.writeInt(0) else {
            destinationParcel.writeInt(1)
            destinationParcel.writeInt(accuracy)
        }
    }

    /**
     * Parcel creator for converting the parcel into an instance of the given data
     * class object.
     */
    class ParcelCreator : Parcelable.Creator<Position> {
        /**
         * Any nonzero flag counts as present, so only 0 reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): Position {
            return Position(
                PositionSource.valueOf(parcel.readString()!!),
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readDouble()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<Position?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static field used to regenerate object, individually or as arrays
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Position> = ParcelCreator()
    }
}

package cz.lorrolin.kotlin.model.cell

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntRange
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.geo.Gps
import validation.ValueRange

/**
 * All known information about cell's position
 *
 * @property source source of position
 * @param text (optional) textual information about position (eg.: "San Francisco"
 * or "Visitors: 500" etc.)
 * @param latitude position of cell in degrees
 * @param longitude position of cell in degrees
 * @property accuracy of position
 */
data class Position(
    val source: CellOrigin,
    val text: String?,
    @ValueRange(from = -90.0, to = 90.0) val latitude: Double?,
    @ValueRange(from = -180.0, to = 180.0) val longitude: Double?,
    @IntRange(from = 0) val accuracy: Int?
) : Parcelable {

    /**
     * @return (optional) position as [GeoPoint] if both [latitude] and [longitude] are non-null
     */
    fun toCoordinates(): GeoPoint? {
        // Both coordinates are required; a lone latitude or longitude yields no point.
        return if (latitude == null || longitude == null) {
            null
        } else {
            Gps(latitude ?: 0.0, longitude ?: 0.0)
        }
    }

    /**
     * Whether [Position.toCoordinates] is not null
     */
    fun hasCoordinates() = latitude != null && longitude != null

    /**
     * Useful for testing whether [Position] is actually set
     */
    fun hasLocationOrText(): Boolean {
        // Text alone counts as set, so a position holding only a label such as "Visitors: 500"
        // passes.
        return hasCoordinates() || text != null
    }

    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly. Each nullable field is preceded by an
     * int flag, 0 for null and 1 for a value that follows.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored by enum name, so renaming a CellOrigin constant makes valueOf throw when reading.
        out.writeString(source.name)
        out.writeString(text)
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
        if (accuracy == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(accuracy)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Position> = PositionCreator()
    }

    class PositionCreator : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel): Position {
            // Reads in the same order as writeToParcel. A null source name makes `!!` throw.
            return Position(
                source = CellOrigin.valueOf(parcel.readString()!!),
                text = parcel.readString(),
                latitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                longitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                accuracy = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Position?> {
            return arrayOfNulls(size)
        }
    }
}

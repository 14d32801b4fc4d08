/*
 * Holds an optional local and an optional geolocated Position, serializable with kotlinx under a
 * fixed serial name and parcelable on Android. The lookups try local before geolocated. The parcel
 * form writes a 0 or 1 presence flag before each position, local first, and CREATOR reads them
 * back in that same order, so the two must change together.
 */
package cell

import android.os.Parcel
import android.os.Parcelable
import geo.GeoPoint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.example.kotlin.model.cell.Positions")
data class CellPositions(val local: Position?, val geolocated: Position?) : Parcelable {
    override fun describeContents() = 0

    fun getPosition(source: PositionSource) = when (source) {
        PositionSource.LOCAL -> local?.toGeoPoint()
        PositionSource.GEOLOCATION -> geolocated?.toGeoPoint()
    }

    /**
     * Only when local is null or fails condition is geolocated checked, and null comes back if
     * neither passes.
     */
    fun firstMatching(condition: (Position) -> Boolean): Position? {
        if (local != null && condition(local)) return local
        if (geolocated != null && condition(geolocated)) return geolocated
        return null
    }

    /**
     * Skips a position whose point is null: if local.toGeoPoint() is null and geolocated's is not,
     * the geolocated point is returned.
     */
    fun getLocationData(): GeoPoint? = firstMatching { it.toGeoPoint() != null }?.toGeoPoint()

    fun getLabel() = local?.text ?: geolocated?.text

    override fun toString() = "Positions(local=$local, geolocated=$geolocated)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        local.also {
            if (it == null) dest.writeInt(0) else {dest.writeInt(1); it.writeToParcel(dest, flags)}
        }
        geolocated.also {
            if (it == null) dest.writeInt(0) else {dest.writeInt(1); it.writeToParcel(dest, flags)}
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CellPositions> = object : Parcelable.Creator<CellPositions> {
            override fun createFromParcel(parcel: Parcel) = CellPositions(
                if (parcel.readInt() == 0) null else Position.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Position.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<CellPositions>(size)
        }
    }
}

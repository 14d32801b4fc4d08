/*
 * Keeps the optional local and geolocated positions of one station, answers coordinate and text
 * lookups with the local position tried first, and writes both into a Parcel. Each position goes
 * out as an int flag, 0 for absent and 1 for present, followed by that position's own fields.
 */
package cz.lorrolin.kotlin.model.cell

import android.os.Parcel
import android.os.Parcelable
import cz.lorrolin.kotlin.geo.GeoPoint

/**
 * All known positions for one cellular station
 */
data class Positions(
    val local: Position?,
    val geolocated: Position?
) : Parcelable {

    /**
     * @param source of location
     *
     * @return [GeoPoint] of [source] or null
     */
    fun getCoordinates(source: CellOrigin): GeoPoint? {
        return when (source) {
            CellOrigin.LOCAL -> local?.toCoordinates()
            CellOrigin.GEOLOCATION -> geolocated?.toCoordinates()
        }
    }

    /**
     * First of [local] and [geolocated] matching [block], or null
     */
    fun find(block: (Position) -> Boolean): Position? {
        if (local != null && block(local)) return local
        if (geolocated != null && block(geolocated)) return geolocated
        return null
    }

    /**
     * Coordinates of the first position that has any
     */
    fun firstCoordinates(): GeoPoint? {
        // Returns null when neither position has both latitude and longitude.
        return find { it.toCoordinates() != null }?.toCoordinates()
    }

    fun getText(): String? {
        // Local text wins. Geolocated text is used only when the local position or its text is
        // null.
        return local?.text ?: geolocated?.text
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write order must match the read order in createFromParcel.
        if (local == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            local.writeToParcel(out, flags)
        }

        if (geolocated == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            geolocated.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Positions> = PositionsCreator()
    }

    class PositionsCreator : Parcelable.Creator<Positions> {
        override fun createFromParcel(parcel: Parcel): Positions {
            // Named arguments are evaluated in the order written, so local is read before
            // geolocated.
            return Positions(
                local = if (parcel.readInt() == 0) null else Position.CREATOR.createFromParcel(parcel),
                geolocated = if (parcel.readInt() == 0) null else Position.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Positions?> {
            return arrayOfNulls(size)
        }
    }

}

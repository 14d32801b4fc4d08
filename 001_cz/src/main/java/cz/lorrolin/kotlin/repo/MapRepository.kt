package cz.lorrolin.kotlin.repo

import android.database.Cursor
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.util.toBounds
import cz.lorrolin.netmonster.model.NetworkType
import app.request.BoundingBox
import kotlinx.coroutines.flow.Flow

class MapRepository(private val dao: CellDao2) : SqlDsl {

    private fun applyIncludeIds(s: String, ids: List<Long>): String {
        return if (ids.isEmpty()) {
            s
        } else {
            // Empty ids return the filter unchanged, since reduce would throw on an empty list.
            // For ids [3, 7] the result is "(s) OR _id = 3 OR _id = 7".
            val idFilter = ids.map { "_id = $it" }.reduce { acc, s -> acc.or(s) }
            "($s) ".or(idFilter)
        }
    }

    /**
     * Query records around specific location
     *
     * @param center center of bounding box
     * @param distance distance of box from center
     * @param technologies technologies to filter by
     * @param networks networks to filter by
     * @param includeIds list of ids which will be returned regardless other criteria are met
     */
    fun queryAround(
        center: GeoPoint,
        distance: Long,
        technologies: List<NetworkType> = emptyList(),
        networks: List<PlmnCode> = emptyList(),
        includeIds: List<Long> = emptyList()
    ): Flow<Cursor> {
        val whereBounds = center.toBounds(distance).buildBoundsFilter()

        // includeIds is applied last, so listed ids bypass the bounds, network and technology
        // filters alike.
        val where = whereBounds
            .whereNetworks(networks)
            .whereTechnologies(technologies)
            .let { applyIncludeIds(it, includeIds) }

        return dao.queryFlow(where, null, "date DESC, _id DESC")
    }

    /**
     * A cell is kept if either its stored coordinates or its geolocated coordinates fall inside
     * the box.
     */
    fun BoundingBox.buildBoundsFilter(): String {

        // Matches either cell coordinates or geolocated coordinates within the bounds
        return ("latitude" inRange minLatitude..maxLatitude and
                ("longitude" inRange (minLongitude..maxLongitude)))
            .or(
            "geolocation_lat" inRange minLatitude..maxLatitude and
                    ("geolocation_lon" inRange (minLongitude..maxLongitude))
        )
    }
}

package repo

import android.database.Cursor
import app.cursor.boundingBox
import app.map.MapViewModel
import cz.lorrolin.netmonster.model.filterTechnology
import cell.lookup.LatLngBounds2
import cell.db.CellDao2
import cz.lorrolin.netmonster.model.FilterTechnology
import geo.GeoPoint
import app.model.Plmn
import repo.QueryBuilder.Companion.and
import repo.QueryBuilder.Companion.between
import repo.QueryBuilder.Companion.or

/**
 * Cells info visible on map
 */
class MapRepository(
    private val dao: CellDao2
) : QueryBuilder {

    /**
     * @return [selection] extended so that cells with any of given ids match as well
     */
    fun appendIds(selection: String, ids: List<Long>): String {
        // Returning early is required because reduce throws on an empty list.
        if (ids.isEmpty()) {
            return selection
        }

        // The selection is parenthesised so the id matches widen the whole filter. Each id adds
        // one "_id = n" term, so ids [3, 7] give three OR-joined terms.
        return or("($selection) ", ids.map { "_id = $it" }.reduce { acc, condition -> or(acc, condition) })
    }

    /**
     * Queries [CellDao2] for cells visible on map and sorts results by date.
     */
    fun queryCells(
        center: GeoPoint,
        filterRadiusMeters: Long,
        technologies: List<FilterTechnology> = emptyList(),
        networks: List<Plmn> = emptyList(),
        includeIds: List<Long> = emptyList()
    ): Cursor? {
        val args = ArrayList<String>()
        val selection = appendIds(
            buildTechnologySelection(
                buildNetworkSelection((center.boundingBox(filterRadiusMeters.toDouble())).boundingBoxFilter(args), networks, args),
                technologies,
                args
            ),
            includeIds
        )
        return dao.query(
            selection = selection,
            assign = args.toTypedArray(),
            order = "date DESC, _id DESC"
        )
    }

    /**
     * Cells of the map's projection and filters, with the main cells shown whatever the filters.
     */
    fun query(input: MapViewModel.Input, operators: OperatorsRepository): Cursor? = queryCells(
        center = input.projection.center,
        filterRadiusMeters = input.projection.radius,
        technologies = input.technologies.mapNotNull { it.filterTechnology },
        networks = input.operators,
        includeIds = input.mainCells.mapNotNull { it.id }
    )

    /**
     * A cell is inside the box if either its own coordinates or its geolocation coordinates fall
     * within it.
     */
    fun LatLngBounds2.boundingBoxFilter(args: MutableList<String>): String {
        // Apply range for lat/lon
        val latRange = between("latitude", latMin..latMax, args)
        val lonRange = between("longitude", lonMin..lonMax, args)
        val boundingBoxDefaultCoord = and(latRange, lonRange)

        // Geolocated cells have their own coordinate columns
        val latRangeGeo = between("geolocation_lat", latMin..latMax, args)
        val lonRangeGeo = between("geolocation_lon", lonMin..lonMax, args)
        val boundingBoxGeoCoord = and(latRangeGeo, lonRangeGeo)

        return or(boundingBoxDefaultCoord, boundingBoxGeoCoord)
    }
}

package app.site

import geo.GeoPoint

/**
 * Position of the site (base station) a cell belongs to.
 */
data class CellSite(
    private val siteLatitude: Double,
    private val siteLongitude: Double,
) : GeoPoint {
    override fun getLatitude() = siteLatitude

    override fun getLongitude() = siteLongitude
}

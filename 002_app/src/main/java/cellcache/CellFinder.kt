/*
 * Finds the stored cell that best matches a live radio cell and keeps each match in a neighbour
 * cache. locate picks a lookup key from the request's technology and whichever of cid, code or
 * frequency is set. resolveCell then answers from the cache or scans both cell stores through one
 * distance matcher. A candidate is kept only if it is close enough for its technology. clear and
 * edit act directly on the shared cache, so cleared or edited entries change what later lookups
 * return.
 */
package cellcache

import android.annotation.SuppressLint
import app.cell.db.CacheEditor
import app.model.Plmn
import cell.AndroidCell
import cell.CellInfoBase
import cell.SavedCell
import cell.db.CellDao2
import cell.db.CellSyncDao
import cell.lookup.CellIdentifier
import cell.matcher.DistanceCellMatcher
import cz.lorrolin.netmonster.model.Technology
import geo.GeoPoint

/**
 * Looks cells up in the caught and imported cell storage and caches the matches
 */
class CellFinder(
    private val caught: CellDao2,
    private val imported: CellSyncDao
) : CacheEditor {

    /**
     * Which of cid, code and frequency is non-null picks the lookup key; userLocation, or failing
     * that the parent's cell site, is the reference point for distances.
     */
    data class Request(
        val cell: AndroidCell,
        val parent: SavedCell?,
        val technology: Technology,
        val caughtAt: Long,
        val cid: Long? = null,
        val area: Int? = null,
        val network: Plmn? = null,
        val code: Int? = null,
        val frequency: Long? = null,
        val userLocation: GeoPoint? = null
    )

    private val cache = NeighbourCache()

    override fun clear() = cache.clear()

    override fun edit() = cache.edit()

    private fun resolveCell(
        request: Request,
        identifier: CellIdentifier
    ): CellInfoBase? = cache.findCell(request) ?: run {
        val matcher = DistanceCellMatcher<CellInfoBase>(
            request.cell,
            request.userLocation ?: request.parent?.cellSite,
            request.frequency
        )

        caught.forEach(identifier) { matcher.offer(it) }
        imported.forEach(identifier) { matcher.offer(it) }

        // Accept the closest candidate only when it lies within the technology's range
        matcher.best?.takeIf { matcher.distanceToBest() < timeoutFor(request.technology) }
            ?.also { cache.addCell(it) }
    }

    /**
     * The comparison is strict: a GSM candidate 24,000 away is accepted, one exactly 25,000 away
     * is rejected.
     */
    private fun timeoutFor(technology: Technology): Double = when (technology) {
        Technology.GSM -> 25_000.0
        Technology.CDMA -> 20_000.0
        Technology.UMTS, Technology.TDSCDMA -> 15_000.0
        Technology.LTE, Technology.NR -> 30_000.0
        else -> 0.0
    }

    @SuppressLint("MissingPermission")
    fun locate(request: Request): CellInfoBase? = when (request.technology) {
        // Precedence is cid, then code, then frequency; the non-null assertions in the identifier
        // builders rely on these checks.
        Technology.GSM, Technology.CDMA -> when {
            request.cid != null -> resolveCell(request, toCellIdRequest(request))
            request.code != null -> resolveCell(request, toAreaRequest(request))
            request.frequency != null -> resolveCell(request, toFrequencyRequest(request))
            else -> null
        }

        // These technologies are looked up by code alone; a cid or frequency without a code gives
        // null.
        Technology.UMTS, Technology.NR, Technology.TDSCDMA, Technology.LTE -> when {
            request.code != null -> resolveCell(request, toAreaRequest(request))
            else -> null
        }

        else -> null
    }

    /**
     * A missing area becomes Int.MAX_VALUE.
     */
    private fun toCellIdRequest(request: Request) = CellIdentifier.CidIdentifier(
        request.technology,
        request.cid!!,
        request.area ?: Int.MAX_VALUE,
        request.network
    )

    private fun toAreaRequest(request: Request) = CellIdentifier.CodeIdentifier(
        request.technology,
        request.code!!,
        request.network
    )

    private fun toFrequencyRequest(request: Request) = CellIdentifier.FrequencyIdentifier(
        request.technology,
        request.frequency!!,
        request.network
    )
}

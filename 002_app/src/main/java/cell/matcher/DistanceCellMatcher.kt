package cell.matcher

import cell.AndroidCell
import cell.CellInfoBase
import cz.lorrolin.netmonster.model.Technology
import geo.GeoPoint
import app.geo.distanceBetween

class DistanceCellMatcher<T : CellInfoBase>(
    model: AndroidCell,
    val location: GeoPoint?,
    val cid: Long? = null
) : CellMatcher<T>(
    model,
    matcher = { cell, candidate -> matchesLocation(location, cid, cell, candidate) },
    comparator = { cellMatcher, cell, old, new -> cellMatcher.pickNearest(location, cid, cell, old, new) }
) {
    companion object {

        /**
         * Matches registered cells only when location is available, also checks
         * cid when both [selectedCid] and cid of [candidate] are known
         */
        fun matchesLocation(loc: GeoPoint?, selectedCid: Long?, cell: AndroidCell, candidate: CellInfoBase): Boolean {
            // With no location nothing matches, which is why pickNearest can assert loc is
            // non-null.
            val checkByLocation = loc != null && candidate.isRegistered
            // An unknown cid on either side does not exclude the candidate.
            val checkById =  if (selectedCid != null && candidate.cid != null) {
                (selectedCid == candidate.cid)
            } else {
                true
            }
            return checkByLocation && checkById
        }

        /**
         * Returns the one of [old] and [new] whose cell site is nearer to [loc].
         * [old] is kept when [cell] has a band and only [old] has [selectedCid],
         * or on equal distance when [new] has other technology than [cell]
         */
        fun <T : CellInfoBase> CellMatcher<T>.pickNearest(loc: GeoPoint?, selectedCid: Long?, cell: AndroidCell, old: T, new: T): T {
            val distanceA = loc!!.distanceBetween(old.cellSite!!)
            val distanceB = loc.distanceBetween(new.cellSite!!)

            return when {
                // This preference overrides distance; with selectedCid null it keeps old when only
                // old has a null cid.
                cell.band != null && old.cid == selectedCid && new.cid != selectedCid ->  {
                    // only old one has selected cid
                    old
                }
                distanceA < distanceB -> old
                distanceA > distanceB -> new
                cell.technology != new.technology -> {
                    // same distance, new one has different technology
                    old
                }
                else -> {
                    // same distance and technology, take the new one
                    new
                }
            }
        }
    }

    /**
     * Clears [best] when [model] is UMTS, [best] has different cid value
     * and is farther than 7500 from the reference location
     */
    fun clearIfTooFar() {
        best?.let {
            // When distanceToBest cannot compute a distance it returns Double.MAX_VALUE, so best
            // is then cleared whenever the other two conditions hold.
            if (model.technology == Technology.UMTS && it.cidValue != model.cidValue && distanceToBest() > 7500.0) {
                best = null
            }
        }
    }

    /**
     * Calculates distance between [location] or location of [model] to [best]'s cell site,
     * [Double.MAX_VALUE] when it cannot be computed
     */
    fun distanceToBest(): Double {
        // The explicit location takes precedence over the model's own coordinates.
        return best?.cellSite?.let {
            (location ?: model.coordinates)?.let { itt ->
                itt.distanceBetween(it)
            }
        } ?: Double.MAX_VALUE
    }
}

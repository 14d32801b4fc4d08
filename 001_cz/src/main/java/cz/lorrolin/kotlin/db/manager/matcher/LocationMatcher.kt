package cz.lorrolin.kotlin.db.manager.matcher

import geo.distanceBetween
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.AndroidCell
import cz.lorrolin.netmonster.model.NetworkType

class LocationMatcher<T : AbstractCell>(
        model : AndroidCell,
        private val location : GeoPoint?,
        private val cellId : Long? = null
) : CellMatcher<T>(
        model,
        null,
        { _, candidate ->
            location != null && candidate.hasLocation() && (cellId == null || candidate.cellId == null || cellId == candidate.cellId)
        },
        { matcher, cell, old, new ->
            val distanceA = distanceBetween(location!!, old.location!!)
            val distanceB = distanceBetween(location, new.location!!)

            when {
                // Only when the model has a band does a candidate with the requested cell ID win
                // over one without, whatever the distances.
                cell.band != null && old.cellId == cellId && new.cellId != cellId -> {
                    // Keep the cell that matches the requested cell ID
                    old
                }
                distanceA < distanceB -> {
                    old
                }
                // At equal distance the newer candidate wins unless its technology differs from
                // the model's.
                distanceA <= distanceB && cell.technology != new.technology -> {
                    // Same distance, do not switch to a different technology
                    old
                }
                else -> {
                    new
                }
            }
        }
) {

    /**
     * Returns distance between the reference location and the current best match,
     * or [Double.MAX_VALUE] if it cannot be computed
     */
    fun distanceTo(): Double {
        // Falls back to the model's own location when no reference location was given.
        return best?.location?.let { best ->
             location?.let { distanceBetween(it, best) } ?: model.location?.let { distanceBetween(it, best) }
        } ?: Double.MAX_VALUE
    }

    /**
     * Resets best if distance is too far
     */
    fun clearIfFar() {
        // Applies only to UMTS with a different cid. If no distance can be computed, MAX_VALUE
        // also clears the match.
        best?.let { cell ->
            if (model.technology == NetworkType.UMTS
             && cell.cidValue != model.cidValue
             && distanceTo() > 7500
            ) {
                best = null
            }
        }
    }

}

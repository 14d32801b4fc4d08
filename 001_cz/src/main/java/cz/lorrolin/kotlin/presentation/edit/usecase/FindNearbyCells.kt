package cz.lorrolin.kotlin.presentation.edit.usecase

import app.geo.distanceBetween
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.model.cell.AbstractCell
import kotlinx.coroutines.flow.FlowCollector

/**
 * Finds cells near given locations. Suggestions are grouped in lists and
 * sent using [kotlinx.coroutines.flow.Flow].
 */
class FindNearbyCells {

    /**
     * Sorts [GeoPoint]s by their distance from [origin]
     */
    private class DistanceComparator<T>(
            private val origin: GeoPoint
    ) : Comparator<GeoPoint> {
        /**
         * Nearer points compare as smaller, so sorting puts the point closest to origin first.
         */
        override fun compare(o1: GeoPoint, o2: GeoPoint) = compareValues(
                origin.distanceBetween(o1),
                origin.distanceBetween(o2)
        )
    }

    /**
     * Streams available suggestions from nearby cells. Based on available GPS position suggestion are
     * emitted to flow.
     */
    private suspend fun FlowCollector<SuggestionUpdate>.nearbyCells(
            onlineLocation: GeoPoint?,
            offlineLocation: GeoPoint?,
            cell: AbstractCell,
            hasOfflineCells: Boolean,
            hasSavedCell: Boolean,
            maxResults: Int
    ) {
        val validGps = when {
            // Points closer than 1000 by distanceBetween count as one place, and the offline one
            // is kept.
            onlineLocation != null && offlineLocation != null && onlineLocation.distanceBetween(offlineLocation) < 1000 -> listOf(offlineLocation) // Keep only one location when both are close
            // The offline location comes first, so its suggestions come before the online ones.
            onlineLocation != null && offlineLocation != null -> listOf(offlineLocation, onlineLocation)
            else -> listOfNotNull(offlineLocation, onlineLocation)
        }
        val logged = validGps.map { createSuggestion(maxResults, SuggestionSource.LOGGED, it) }

        // The second emit repeats the logged suggestions with the imported ones appended, so each
        // update is a full list, not a delta.
        emit(SuggestionUpdate(buildUpdate(logged, cell, hasOfflineCells, hasSavedCell), SuggestionSource.LOGGED))
        val imported = validGps.map { createSuggestion(maxResults, SuggestionSource.IMPORTED, it) }
        emit(SuggestionUpdate(buildUpdate(logged + imported, cell, hasOfflineCells, hasSavedCell), SuggestionSource.IMPORTED))
    }

}

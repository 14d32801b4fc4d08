/*
 * Turns each Android location of the source into a UserLocation and drops every reading that has
 * no accuracy.
 */
package cz.lorrolin.kotlin.manta

import android.location.Location
import app.location.toLocationData
import geo.UserLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fixes that carry an accuracy, which each measurement keeps, as [UserLocation].
 */
internal class FilteredLocationFlow(
    private val source: Flow<Location>
) : Flow<UserLocation> {

    /**
     * Each collect subscribes to the source anew, and nothing is buffered here.
     */
    override suspend fun collect(collector: FlowCollector<UserLocation>) = source.collect { location ->
        if (location.hasAccuracy()) {
            collector.emit(location.toLocationData())
        }
    }
}

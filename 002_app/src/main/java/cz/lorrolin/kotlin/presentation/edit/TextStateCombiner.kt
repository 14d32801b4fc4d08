/*
 * Combines two model states and the bulk-edit settings into one model with a freshly built title.
 */
package cz.lorrolin.kotlin.presentation.edit

import app.logdetail2.CellToLogItem
import app.edit.EditMode

/**
 * Merges the incoming model into the current one and rebuilds its title.
 */
class TextStateCombiner(private val viewModel: EditViewModel) {

    suspend operator fun invoke(
        state: EditViewModel.Model,
        otherState: EditViewModel.Model,
        sideState: EditViewModel.BulkEdit,
    ): EditViewModel.Model {
        // Non-null coordinates, accuracy and location from otherState override those in state; for
        // example, lat null with lon 14.4 keeps state.lat and takes lon 14.4.
        val lat = otherState.lat ?: state.lat
        val lon = otherState.lon ?: state.lon
        val accuracy = otherState.accuracy ?: state.accuracy
        val location = otherState.location ?: state.location
        // The two recenter flags go to the view model's merge helper instead of a plain null
        // fallback.
        val recenterMap = viewModel.mergeBooleanFlows(otherState.recenterMap, state.recenterMap)

        // The title comes only from state's cell, never from otherState's.
        val data = state.cell
        // With no cell the title is null. Without a cell ID the detail text is shown without
        // secondary data. NODE mode shows identifiers only, while SINGLE shows the detail text.
        val title = when {
            data == null -> null
            // Can't calculate, return raw without optionally highlighted stuff
            sideState.cellId == null -> CellToLogItem.getDetailText(data, showSecondary = false, nrGnbLength = sideState.nrGnbLength, viewModel.context)
            else -> when (sideState.mode) {
                EditMode.NODE -> CellToLogItem.buildIdentifiers(data, sideState.nrGnbLength) // Display just identifiers
                EditMode.SINGLE -> CellToLogItem.getDetailText(
                    data,
                    showSecondary = false,
                    nrGnbLength = sideState.nrGnbLength, context = viewModel.context
                )
            }
        }

        // Fields not set here are copied unchanged from state.
        return state.copy(
            title = title,
            lat = lat,
            lon = lon,
            accuracy = accuracy,
            location = location,
            recenterMap = recenterMap,
        )
    }
}

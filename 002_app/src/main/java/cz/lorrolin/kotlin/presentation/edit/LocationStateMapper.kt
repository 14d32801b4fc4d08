/*
 * Builds the input for the nearby-marker search from the model, the device location and the
 * current options.
 */
package cz.lorrolin.kotlin.presentation.edit

import android.location.Location
import app.location.toLocationData

/**
 * Adds [location] to [EditViewModel.NearbyMarkerInput]
 */
class LocationStateMapper {

    suspend operator fun invoke(
        item: EditViewModel.Model,
        location: Location?,
        viewState: EditViewModel.Options,
    ): EditViewModel.NearbyMarkerInput {
        return EditViewModel.NearbyMarkerInput(
            item.cell,
            item.initialPosition?.value,
            location?.toLocationData(),
            viewState
        )
    }

}

package cz.lorrolin.kotlin.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data shared between cells in a response
 *
 * @property cids List of cids
 * @property cells List of available cells with their networks
 * @property locations List of available locations
 *
 * @see cz.lorrolin.kotlin.api.model.WebCell
 */
@JsonClass(generateAdapter = true)
data class WebHint(
    @Json(name = "cids") val cids: List<Long>,
    @Json(name = "cells") val cells: List<Cell>,
    @Json(name = "locations") val locations: List<Location>,
) {

    /**
     * Wraps [cid] and [network] as shared reference in [WebHint]
     */
    @JsonClass(generateAdapter = true)
    data class Cell(
        @Json(name = "cid") val cid: Long,
        @Json(name = "network") val network: WebCell.WebNetwork,
    )

    /**
     * Wraps a location
     *
     * @param ta Timing Advance (TA)
     * @param accuracy Position accuracy
     */
    @JsonClass(generateAdapter = true)
    data class Location(
        @Json(name = "latitude") val latitude: Double,
        @Json(name = "longitude") val longitude: Double,
        @Json(name = "ta") val ta: Int,
        @Json(name = "accuracy") val accuracy: Int,
    )
}

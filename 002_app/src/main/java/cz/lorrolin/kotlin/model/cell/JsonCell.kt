/*
 * Describes one cell record as parsed from JSON: a nested network object with mcc and mnc, plus
 * technology, identifiers, frequency and coordinates; location is the only nullable field.
 */
package cz.lorrolin.kotlin.model.cell

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCell(
    @Json(name = "network")
    val network: Network,
    @Json(name = "technology")
    val technology: String,
    @Json(name = "cid")
    val cid: Long,
    @Json(name = "area")
    val area: Int,
    @Json(name = "code")
    val code: Int,
    @Json(name = "frequency")
    val frequency: Long,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "location")
    val location: String?
) {
    /**
     * Read from and written to the "network" key by its own adapter.
     */
    @JsonClass(generateAdapter = true)
    data class Network(
        @Json(name = "mcc")
        val mcc: Int,
        @Json(name = "mnc")
        val mnc: Int,
    )
}

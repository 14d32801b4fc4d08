package cz.lorrolin.kotlin.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.lorrolin.netmonster.model.Technology
import java.util.Date

/**
 * Model for data we store remotely
 */
@JsonClass(generateAdapter = true)
data class WebCell(
    /**
     * LAC, TAC or SystemId
     */
    @Json(name = "area")
    val area: Int?,

    /**
     * CID or sNodeB
     */
    @Json(name = "cid")
    val cid: Long?,

    /**
     * PCI, PSC
     */
    @Json(name = "code")
    val code: Int?,

    /**
     * arfcn, pci or ChannelId
     */
    @Json(name = "frequency")
    val frequency: Long?,

    /**
     * Latitude in WGS84 coordinates
     */
    @Json(name = "latitude")
    val latitude: Double,

    /**
     * Longitude in WGS84 coordinates
     */
    @Json(name = "longitude")
    val longitude: Double,

    /**
     * MNC + MCC
     */
    @Json(name = "network")
    val network: WebNetwork,

    /**
     * Technology used for transmission
     */
    @Json(name = "technology")
    val technology: Technology,

    /**
     * Location provider used to obtain latitude and longitude
     */
    @Json(name = "location")
    val location: String?,

    /**
     * Date the object was caught by client
     */
    @Json(name = "caught")
    val date: Date,

    /**
     * Unix timestamp of caught object
     */
    @Json(name = "timestamp")
    val unixTimestamp: Long,
) {

    /**
     * MCC and MNC pair
     */
    @JsonClass(generateAdapter = true)
    data class WebNetwork(
        /**
         * Mobile Country Code
         */
        @Json(name = "mcc")
        val mcc: Int,

        /**
         * Mobile Network Code
         */
        @Json(name = "mnc")
        val mnc: Int
    )

}

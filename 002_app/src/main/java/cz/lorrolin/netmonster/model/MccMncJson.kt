/*
 * Holds one mobile network entry read from JSON by Moshi and derives values from its raw fields: a
 * Plmn built from mcc and mnc, a display name, and a color int that is null when the color string
 * is missing, blank or unparseable.
 */
package cz.lorrolin.netmonster.model

import android.graphics.Color
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.Network2
import app.model.Plmn

/**
 * Json representation of MccMncTable.
 */
@JsonClass(generateAdapter = true)
data class MccMncJson(
    /* 0 */
    @Json(name = "network")
    val network: String?,
    /* 1 */
    @Json(name = "short_network")
    val _shortNetwork: String?,
    /* 2 */
    @Json(name = "iso")
    val iso: String,
    /* 3 */
    @Json(name = "mcc")
    val mcc: Int,
    /* 4 */
    @Json(name = "mnc")
    val mnc: Int,
    /* 5 */
    @Json(name = "color")
    val _color: String?,
    /* 6 */
    @Json(name = "gnb_length")
    val nrGnbLength: Int? = null
) {

    val mccMnc: Plmn
        get() = Network2(mcc, mnc)

    val displayName: String?
        get() = if (_shortNetwork != null && _shortNetwork.isBlank()) {
            // Somehow we've delivered blank
            network
        } else {
            // A null short name is returned as null; only a blank, non-null one falls back to
            // network.
            _shortNetwork
        }

    val colorInt: Int?
        get() = if (_color == null || _color.isBlank()) {
            null
        } else {
            try {
                Color.parseColor(_color)
            } catch (e: IllegalArgumentException) {
                // Color (partially?) corrupted
                null
            }
        }
}

package cz.lorrolin.kotlin.api.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Model representing enveloped content consisting of cells and hints shared between them.
 *
 * @property cells List of cells that are being returned in the response
 * @property hints Helping section containing data shared between individual cells
 * @property author Name of the author of the record
 * @property unixTimestamp Timestamp of the record
 * @property manufacturerName Name of phone's manufacturer, defaults to this device's
 * @property model Name of phone's model, defaults to this device's
 *
 * @see cz.lorrolin.kotlin.api.model.WebCell
 * @see cz.lorrolin.kotlin.api.model.WebHint
 */
@JsonClass(generateAdapter = true)
data class WebContent(
    @Json(name = "cells") val cells: List<WebCell>,
    @Json(name = "hints") val hints: List<WebHint>,
    @Json(name = "author") val author: String?,
    @Json(name = "contact") val contact: String?,
    @Json(name = "comment") val comment: String?,
    @Json(name = "date") val date: Date,
    @Json(name = "timestamp") val unixTimestamp: Long,
    @Json(name = "manufacturer") val manufacturer: String = Build.MANUFACTURER,
    @Json(name = "model") val model: String = Build.MODEL,
)

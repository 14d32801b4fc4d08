/*
 * Declares the JSON upload payload of cells, hints, optional author details and the send time,
 * serialized by a Moshi-generated adapter.
 */
package cz.lorrolin.kotlin.api.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * manufacturer and model default to the running device's Build values when not passed.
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

/*
 * Stores saved search settings for Moshi JSON: a list of rules, one toggle per radio technology
 * and a target navigation destination.
 */
package cz.lorrolin.netmonster.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.lorrolin.netmonster.R

/**
 * Every field has a default. Missing keys give no rules, all technologies enabled and nav_map as
 * the target.
 */
@JsonClass(generateAdapter = true)
data class SearchBundle(
        @Json(name = "mRules") val rules: List<SearchRule> = emptyList(),
        @Json(name = "technology2G") val isTechnology2G: Boolean = true,
        @Json(name = "technology3G") val isTechnology3G: Boolean = true,
        @Json(name = "technology4G") val isTechnology4G: Boolean = true,
        @Json(name = "technologyCD") val isTechnologyCD: Boolean = true,
        @Json(name = "technology5G") val isTechnology5G: Boolean = true,
        @Json(name = "technologyTD") val isTechnologyTD: Boolean = true,
        @Json(name = "target") val target: Int = R.id.nav_map

)

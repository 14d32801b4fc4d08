package cz.lorrolin.netmonster.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.lorrolin.netmonster.R

/**
 * All you need to search.
 * Contains target group and rules to use in one class.
 *
 * @property target Target group of cells, defaults to [R.id.radio_logged].
 *
 */
@JsonClass(generateAdapter = true)
data class SearchBundle(

    @Json(name = "mRules")
    val rules: List<SearchRule> = emptyList(),

    @Json(name = "technology2G")
    val isTechnology2G: Boolean = true,

    @Json(name = "technology3G")
    val isTechnology3G: Boolean = true,

    @Json(name = "technology4G")
    val isTechnology4G: Boolean = true,

    @Json(name = "technologyCD")
    val isTechnologyCD: Boolean = true,

    @Json(name = "technology5G")
    val isTechnology5G: Boolean = true,

    @Json(name = "technologyTD")
    val isTechnologyTD: Boolean = true,

    @Json(name = "target")
    val target: Int = R.id.radio_logged

)

package cz.lorrolin.kotlin.api.model

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.download2.DisplayableItem
import java.util.Date
import app.model.Plmn

/**
 * [DatabaseEntry] represents a single operator entry in the master list of
 * offline database sources.  It stores a little bit of metadata along with
 * uri's to where those sources can be found.
 */
@JsonClass(generateAdapter = true)
data class DatabaseEntry(
        /*
        * Metadata on the entry
        */
        @Json(name = "country") val country: String,
        @Json(name = "countryName") val countryName: String,
        @Json(name = "operator") val operator: Network,
        @Json(name = "source") val source: String,
        @Json(name = "sourceLink") val sourceLink: String,
        @Json(name = "size") val size: Double?,
        @Json(name = "updated") val updated: Date?,
        @Json(name = "downloadLink")val url: String,
        @Json(name = "regions") val regions: List<Region>?)  {

    /**
     * Null only when regions is null, even if size is set. For example, region sizes 1.5, null and
     * 2.0 with size 0.5 give 4.0, and an empty regions list gives just size, or 0.0.
     */
    val totalSize: Double?
    val earliestUpdate: Date?

    init {
        // Sizes of all regions together with the entry's own size
        totalSize = regions?.mapNotNull { it.size }?.sum()?.plus(size ?: 0.0)

        // The entry's own date counts alongside the region dates. With no date anywhere,
        // earliestUpdate is null.
        val allUpdateDates = regions?.mapNotNull { it.updated }?.toMutableList() ?: mutableListOf()
        updated?.let { allUpdateDates.add(it) }

        earliestUpdate = allUpdateDates.minOrNull()
    }

    /**
     * Provides mcc and mnc as the Plmn of this entry.
     */
    @JsonClass(generateAdapter = true)
    data class Network(
        @Json(name = "mcc") override val mcc : Int,
        @Json(name = "mnc") override val mnc : Int
    ) : Plmn

    /**
     * Region of the entry's country with its own size and update date.
     */
    @JsonClass(generateAdapter = true)
    data class Region(
        @Json(name = "name") val name: String,
        @Json(name = "code") val code: String,
        @Json(name = "size") val size: Double?,
        @Json(name = "updated") val updated: Date?
    ) : DisplayableItem {

        /**
         * The region name is shown as is, whatever the context.
         */
        override fun name(context: Context): String {
            return name
        }
    }
}

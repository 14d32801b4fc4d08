/*
 * Moshi adapter that reads and writes DatabaseEntry as a JSON object. fromJson walks the keys in
 * any order, matches each against options and delegates the value to a per-type adapter that Moshi
 * supplies at construction. The five strings and operator must be present and non-null, while
 * size, updated and regions may be null or absent. toJson writes all nine keys in a fixed order,
 * and the url property travels under the key downloadLink both ways.
 */
package cz.lorrolin.kotlin.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

internal class DatabaseEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DatabaseEntry>() {

    /**
     * selectName returns a name's index in this list (or -1), so the order here must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("country", "countryName", "operator", "source", "sourceLink", "size",
            "updated", "downloadLink", "regions")
    /**
     * One string adapter serves all five string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "country")
    private val networkAdapter: JsonAdapter<DatabaseEntry.Network> =
        moshi.adapter(DatabaseEntry.Network::class.java, emptySet(), "operator")
    /**
     * javaObjectType asks for boxed Double, whose standard Moshi adapter accepts JSON null and
     * yields null instead of failing.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "size")
    private val dateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "updated")
    /**
     * Builds the type List<Region> so Moshi can resolve the element adapter for Region.
     */
    private val regionsAdapter: JsonAdapter<List<DatabaseEntry.Region>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DatabaseEntry.Region::class.java), emptySet(), "regions")

    override fun fromJson(reader: JsonReader): DatabaseEntry {
        reader.beginObject()

        // Every field starts null, so after the loop a null required field means its key never
        // appeared.
        var country: String? = null
        var countryName: String? = null
        var operator: DatabaseEntry.Network? = null
        var source: String? = null
        var sourceLink: String? = null
        var size: Double? = null
        var updated: Date? = null
        var downloadLink: String? = null
        var regions: List<DatabaseEntry.Region>? = null
        // A key that repeats overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    country = stringAdapter.fromJson(reader)
                    // An explicit JSON null on a required field fails at once with unexpectedNull,
                    // separately from a missing key, which is caught after the loop.
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", reader)
                    }
                }
                1 -> {
                    countryName = stringAdapter.fromJson(reader)
                    if (countryName == null) {
                        throw Util.unexpectedNull("countryName", "countryName", reader)
                    }
                }
                2 -> {
                    operator = networkAdapter.fromJson(reader)
                    if (operator == null) {
                        throw Util.unexpectedNull("operator_", "operator", reader)
                    }
                }
                3 -> {
                    source = stringAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.unexpectedNull("source", "source", reader)
                    }
                }
                4 -> {
                    sourceLink = stringAdapter.fromJson(reader)
                    if (sourceLink == null) {
                        throw Util.unexpectedNull("sourceLink", "sourceLink", reader)
                    }
                }
                // Optional: a null or absent size leaves null and never throws.
                5 -> {
                    size = doubleAdapter.fromJson(reader)
                }
                6 -> {
                    updated = dateAdapter.fromJson(reader)
                }
                7 -> {
                    // The JSON key downloadLink fills the url parameter, which is why both names
                    // appear in the error.
                    downloadLink = stringAdapter.fromJson(reader)
                    if (downloadLink == null) {
                        throw Util.unexpectedNull("url", "downloadLink", reader)
                    }
                }
                8 -> {
                    regions = regionsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops an unknown key with its whole value, nested or not, so extra fields do
                    // not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any required field still null here was never sent. For example, an object without
        // "source" gets through the loop and throws missingProperty at that argument. Construction
        // also runs DatabaseEntry's init, which derives totalSize and earliestUpdate rather than
        // reading them.
        return DatabaseEntry(
                country = country ?: throw Util.missingProperty("country", "country", reader),
                countryName = countryName ?: throw Util.missingProperty("countryName", "countryName", reader),
                operator = operator ?: throw Util.missingProperty("operator_", "operator", reader),
                source = source ?: throw Util.missingProperty("source", "source", reader),
                sourceLink = sourceLink ?: throw Util.missingProperty("sourceLink", "sourceLink", reader),
                url = downloadLink ?: throw Util.missingProperty("url", "downloadLink", reader),
                size = size,
                updated = updated,
                regions = regions
        )
    }

    /**
     * A null top-level value is rejected here; callers that need null wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: DatabaseEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("countryName")
        stringAdapter.toJson(writer, value_.countryName)
        writer.name("operator")
        networkAdapter.toJson(writer, value_.operator)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("sourceLink")
        stringAdapter.toJson(writer, value_.sourceLink)
        // A null size still goes to the boxed Double adapter, which writes a JSON null (or drops
        // the pair when the writer does not serialize nulls).
        writer.name("size")
        doubleAdapter.toJson(writer, value_.size)
        writer.name("updated")
        dateAdapter.toJson(writer, value_.updated)
        // Written under downloadLink, matching the key fromJson reads, so output parses back.
        writer.name("downloadLink")
        stringAdapter.toJson(writer, value_.url)
        // Derived totalSize and earliestUpdate are not written; they are recomputed on read.
        writer.name("regions")
        regionsAdapter.toJson(writer, value_.regions)
        writer.endObject()
    }

    /**
     * The capacity is the exact length: 21 characters for the prefix, 13 for the class name and 1
     * for the bracket, 35 in all.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DatabaseEntry").append(')')
    }
}

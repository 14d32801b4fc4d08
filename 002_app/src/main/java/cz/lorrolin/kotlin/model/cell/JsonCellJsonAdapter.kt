/*
 * Converts JsonCell to and from a JSON object with Moshi's streaming reader and writer. The
 * constructor gets one delegate adapter per distinct value type from the Moshi instance, and
 * fields of the same type share that adapter in both fromJson and toJson. Reading collects the
 * fields into nullable locals in any key order. It builds the data class only after the closing
 * brace and fails if a required key was absent. Writing emits all nine keys in declaration order.
 */
package cz.lorrolin.kotlin.model.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class JsonCellJsonAdapter(moshi: Moshi) : JsonAdapter<JsonCell>() {
    /**
     * selectName matches key names against this list, and a name's position here is the index that
     * the when branches in fromJson switch on, so reordering this list means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "network",
        "technology",
        "cid",
        "area",
        "code",
        "frequency",
        "latitude",
        "longitude",
        "location"
    )
    private val networkAdapter: JsonAdapter<JsonCell.Network> =
        moshi.adapter(JsonCell.Network::class.java, emptySet(), "network")
    private val technologyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "technology")
    /**
     * Serves both cid and frequency, the two Long fields; in the same way areaAdapter serves area
     * and code, and latitudeAdapter serves latitude and longitude.
     */
    private val cidAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "cid")
    private val areaAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "area")
    private val latitudeAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "latitude")
    /**
     * Used for the optional location key, so fromJson stores its result without a null check.
     */
    private val locationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "location")

    override fun fromJson(reader: JsonReader): JsonCell {
        var network: JsonCell.Network? = null
        var technology: String? = null
        var cid: Long? = null
        var area: Int? = null
        var code: Int? = null
        var frequency: Long? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var location: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Gives the index of the matched key in options, or -1 for a key not in the list; for
            // example "technology" gives 1. A repeated key overwrites the earlier value because
            // each branch just reassigns its local.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails at once, while an absent
                    // key is only detected after the loop.
                    network = networkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network",
                            "network", reader)
                }
                1 -> {
                    technology = technologyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("technology",
                            "technology", reader)
                }
                2 -> {
                    cid = cidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                            reader)
                }
                3 -> {
                    area = areaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("area",
                            "area", reader)
                }
                4 -> {
                    code = areaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                }
                5 -> {
                    frequency = cidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency",
                            "frequency", reader)
                }
                6 -> {
                    latitude = latitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                            "latitude", reader)
                }
                7 -> {
                    longitude = latitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                            "longitude", reader)
                }
                8 -> location = locationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared, which raises a
        // missing-property error naming that field; location may stay null.
        return JsonCell(
            network = network ?: throw Util.missingProperty("network", "network", reader),
            technology = technology ?: throw Util.missingProperty("technology", "technology",
                    reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            area = area ?: throw Util.missingProperty("area", "area", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            location = location
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonCell?) {
        if (value == null) {
            // This adapter rejects a null JsonCell itself, so a caller with a nullable value needs
            // the nullSafe wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("network")
        networkAdapter.toJson(writer, value.network)
        writer.name("technology")
        technologyAdapter.toJson(writer, value.technology)
        writer.name("cid")
        cidAdapter.toJson(writer, value.cid)
        writer.name("area")
        areaAdapter.toJson(writer, value.area)
        writer.name("code")
        areaAdapter.toJson(writer, value.code)
        writer.name("frequency")
        cidAdapter.toJson(writer, value.frequency)
        writer.name("latitude")
        latitudeAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        latitudeAdapter.toJson(writer, value.longitude)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonCell)"
}

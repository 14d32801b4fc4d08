/*
 * Reads and writes JsonCell.Network as a two-key JSON object of mcc and mnc, using the same
 * pattern as the JsonCell adapter, which requests a Network adapter from Moshi for its network
 * field. Unknown keys are skipped, and a null or absent value for either key throws.
 */
package cz.lorrolin.kotlin.model.cell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class JsonCell_NetworkJsonAdapter(moshi: Moshi) : JsonAdapter<JsonCell.Network>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mcc", "mnc")
    /**
     * One primitive Int adapter is shared by mcc and mnc.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "mcc")

    override fun fromJson(reader: JsonReader): JsonCell.Network {
        var mcc: Int? = null
        var mnc: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is mcc and 1 is mnc, matching the order in options; -1 means any other key.
            when (reader.selectName(options)) {
                0 -> {
                    mcc = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mcc", "mcc",
                            reader)
                }
                1 -> {
                    mnc = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mnc", "mnc",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built only after endObject, so a missing key shows up as a missing-property error rather
        // than an unexpected null.
        return JsonCell.Network(
            mcc = mcc ?: throw Util.missingProperty("mcc", "mcc", reader),
            mnc = mnc ?: throw Util.missingProperty("mnc", "mnc", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JsonCell.Network?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mcc")
        intAdapter.toJson(writer, value.mcc)
        writer.name("mnc")
        intAdapter.toJson(writer, value.mnc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonCell.Network)"
}

/*
 * Converts between a JSON object with integer "mcc" and "mnc" members and a WebCell.WebNetwork, in
 * both directions. fromJson matches each name against the options table, reads known members
 * through the shared Int adapter and skips all others, then builds the value once the object is
 * closed. toJson writes the same two names in a fixed order.
 */
package cz.lorrolin.kotlin.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebCell_WebNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebCell.WebNetwork>() {
    /**
     * selectName returns the index into this table: 0 for mcc, 1 for mnc, and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mcc", "mnc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "mcc")

    override fun fromJson(reader: JsonReader): WebCell.WebNetwork {
        reader.beginObject()

        // These stay nullable until the end, so a member that never appears is reported by
        // missingProperty after endObject instead of defaulting to zero.
        var mcc: Int? = null
        var mnc: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown members are consumed together with their values, so the reader is
                    // left at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> mcc =
                    intAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "mcc",
                        "mcc",
                        reader,
                    )
                1 -> mnc =
                    intAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "mnc",
                        "mnc",
                        reader,
                    )
            }
        }
        reader.endObject()
        return WebCell.WebNetwork(
            mcc = mcc ?: throw Util.missingProperty(
                "mcc",
                "mcc",
                reader,
            ),
            mnc = mnc ?: throw Util.missingProperty(
                "mnc",
                "mnc",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WebCell.WebNetwork?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mcc")
        intAdapter.toJson(writer, value_.mcc)
        writer.name("mnc")
        intAdapter.toJson(writer, value_.mnc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WebCell.WebNetwork)"
}

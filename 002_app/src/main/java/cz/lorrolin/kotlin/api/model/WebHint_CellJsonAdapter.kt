/*
 * Converts WebHint.Cell values to and from a JSON object with a numeric cid and a network. The
 * network value is delegated to the Moshi adapter for WebCell.WebNetwork. Both keys must be
 * present and non-null when reading, and unknown keys are ignored.
 */
package cz.lorrolin.kotlin.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class WebHint_CellJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebHint.Cell>() {
    /**
     * Index 0 is cid and 1 is network, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cid",
        "network",
    )
    private val cidAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "cid")
    
    private val networkAdapter: JsonAdapter<WebCell.WebNetwork> =
        moshi.adapter(WebCell.WebNetwork::class.java, emptySet(), "network")
    
    override fun fromJson(reader: JsonReader): WebHint.Cell {
        reader.beginObject()
        var cid: Long? = null
        var network: WebCell.WebNetwork? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A cid given as JSON null throws here, not later as a missing property.
                0 -> cid = cidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                1 -> network = networkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network",
                    "network", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so an object holding only a cid fails with missingProperty
        // for network once its closing brace is read.
        return WebHint.Cell(
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            network = network ?: throw Util.missingProperty("network", "network", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: WebHint.Cell?) {
        // A null Cell is refused with an exception instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cid")
        cidAdapter.toJson(writer, value.cid)
        writer.name("network")
        networkAdapter.toJson(writer, value.network)
        writer.endObject()
    }
    
    /**
     * 34 is 21 prefix characters plus 12 for WebHint.Cell plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("WebHint.Cell").append(')') 
    }
}

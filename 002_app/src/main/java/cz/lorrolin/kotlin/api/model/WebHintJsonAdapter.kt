/*
 * Converts WebHint values to and from a JSON object whose cids, cells and locations keys each hold
 * an array. Array elements go through list adapters taken from the Moshi instance at construction.
 * Reading fills one nullable local per key and builds WebHint only after the whole object is
 * consumed. Writing emits the three keys in a fixed order.
 */
package cz.lorrolin.kotlin.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class WebHintJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebHint>() {
    /**
     * selectName returns a matched key's position in this list, so this order must match the 0, 1
     * and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cids",
        "cells",
        "locations",
    )
    /**
     * javaObjectType supplies the boxed Long class, since a List element type cannot be the
     * primitive long.
     */
    private val cidsAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "cids")
    
    private val cellsAdapter: JsonAdapter<List<WebHint.Cell>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WebHint.Cell::class.java), emptySet(), "cells")
    
    private val locationsAdapter: JsonAdapter<List<WebHint.Location>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WebHint.Location::class.java), emptySet(), "locations")
    
    override fun fromJson(reader: JsonReader): WebHint {
        reader.beginObject()
        var cids: List<Long>? = null
        var cells: List<WebHint.Cell>? = null
        var locations: List<WebHint.Location>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null throws at once; a repeated key just overwrites the
                // earlier value.
                0 -> cids = cidsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cids", "cids",
                    reader)
                1 -> cells = cellsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cells", "cells",
                    reader)
                2 -> locations = locationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locations",
                    "locations", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well, so the reader lands on the next name whatever
                    // shape the unknown value has.
                    reader.skipValue()
                }
            }
        }
        // Missing keys are detected only after the closing brace, so an object lacking cells fails
        // with missingProperty here rather than partway through.
        reader.endObject()
        return WebHint(
            cids = cids ?: throw Util.missingProperty("cids", "cids", reader),
            cells = cells ?: throw Util.missingProperty("cells", "cells", reader),
            locations = locations ?: throw Util.missingProperty("locations", "locations", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: WebHint?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cids")
        cidsAdapter.toJson(writer, value.cids)
        writer.name("cells")
        cellsAdapter.toJson(writer, value.cells)
        writer.name("locations")
        locationsAdapter.toJson(writer, value.locations)
        writer.endObject()
    }
    
    /**
     * Capacity 29 is the exact result length: a 21-character prefix, 7 for WebHint and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("WebHint").append(')') 
    }
}

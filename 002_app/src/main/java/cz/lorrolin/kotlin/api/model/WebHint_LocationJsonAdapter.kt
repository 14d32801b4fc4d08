/*
 * Converts WebHint.Location values to and from a JSON object with latitude and longitude as
 * doubles and ta and accuracy as integers. Only two value adapters exist: the Double one serves
 * both coordinates, and the Int one serves ta and accuracy. All four keys are required and
 * non-null on read, and unknown keys are skipped. Writing emits the keys in a fixed order.
 */
package cz.lorrolin.kotlin.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class WebHint_LocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebHint.Location>() {
    /**
     * The index order 0 to 3 here drives the when branches in fromJson, so reordering the names
     * would store values in the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "latitude",
        "longitude",
        "ta",
        "accuracy",
    )
    /**
     * Despite its name, this adapter also reads and writes longitude.
     */
    private val latitudeAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")
    
    private val integerAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "ta")
    
    override fun fromJson(reader: JsonReader): WebHint.Location {
        reader.beginObject()
        var latitude: Double? = null
        var longitude: Double? = null
        var ta: Int? = null
        var accuracy: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latitude = latitudeAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("latitude", "latitude", reader)
                1 -> longitude = latitudeAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("longitude", "longitude", reader)
                2 -> ta = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ta", "ta", reader)
                // A duplicated key keeps the last value read.
                3 -> accuracy = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accuracy",
                    "accuracy", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is fully consumed by now. The first absent key in the order latitude,
        // longitude, ta, accuracy is the one reported.
        return WebHint.Location(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            ta = ta ?: throw Util.missingProperty("ta", "ta", reader),
            accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: WebHint.Location?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        latitudeAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        latitudeAdapter.toJson(writer, value.longitude)
        writer.name("ta")
        integerAdapter.toJson(writer, value.ta)
        writer.name("accuracy")
        integerAdapter.toJson(writer, value.accuracy)
        writer.endObject()
    }
    
    /**
     * 38 is 21 prefix characters plus 16 for WebHint.Location plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WebHint.Location").append(')') 
    }
}

/*
 * Converts between a JSON object and a DatabaseEntry.Region. The string keys "name" and "code" are
 * required. The keys "size" and "updated" are optional. Reading accepts keys in any order, skips
 * unknown ones, and leaves "size" or "updated" null when the key is absent or null. Writing always
 * emits the four keys in a fixed order and passes null values straight to their adapters.
 */
package cz.lorrolin.kotlin.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class DatabaseEntry_RegionJsonAdapter (
  moshi: Moshi
) : JsonAdapter<DatabaseEntry.Region>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "code",
      "size",
      "updated")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The boxed Double type (javaObjectType) gives a null-accepting adapter, so a JSON null size
   * becomes a null property instead of an error.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "size")

  /**
   * The Date adapter comes from the supplied Moshi instance, so that instance decides the date
   * format accepted for "updated".
   */
  private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "updated")

  override fun toString(): String = "GeneratedJsonAdapter(DatabaseEntry.Region)"

  override fun fromJson(reader: JsonReader): DatabaseEntry.Region {
    var name: String? = null
    var code: String? = null
    var size: Double? = null
    var updated: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A non-nullable String adapter result is still elvis-checked, so {"name":null} fails here
        // with the key named, rather than later as missing.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        // No null check here, so {"size":null} and an omitted "size" both give size = null.
        2 -> size = doubleAdapter.fromJson(reader)
        3 -> updated = dateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after the whole object is consumed. With neither key present,
    // "name" is reported first because the arguments are evaluated in this order.
    return DatabaseEntry.Region(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        size = size,
        updated = updated
    )
  }

  override fun toJson(writer: JsonWriter, value: DatabaseEntry.Region?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("size")
    doubleAdapter.toJson(writer, value.size)
    writer.name("updated")
    dateAdapter.toJson(writer, value.updated)
    writer.endObject()
  }
}

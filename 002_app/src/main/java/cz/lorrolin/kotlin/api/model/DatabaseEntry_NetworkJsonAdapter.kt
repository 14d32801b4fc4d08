/*
 * Converts between a JSON object holding the integer keys "mcc" and "mnc" and a
 * DatabaseEntry.Network. One Int adapter reads and writes both fields. Keys may come in any order,
 * unknown keys are skipped, and either key being null or absent fails the read.
 */
package cz.lorrolin.kotlin.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DatabaseEntry_NetworkJsonAdapter (
  moshi: Moshi
) : JsonAdapter<DatabaseEntry.Network>() {
  /**
   * selectName matches against these names in order, returning 0 for "mcc", 1 for "mnc" and -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mcc", "mnc")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "mcc")

  override fun toString(): String = "GeneratedJsonAdapter(DatabaseEntry.Network)"

  override fun fromJson(reader: JsonReader): DatabaseEntry.Network {
    var mcc: Int? = null
    var mnc: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mcc = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mcc", "mcc", reader)
        1 -> mnc = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mnc", "mnc", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after endObject, so {"mcc":230} is read to its end and then
    // throws because "mnc" is missing.
    return DatabaseEntry.Network(
        mcc = mcc ?: throw Util.missingProperty("mcc", "mcc", reader),
        mnc = mnc ?: throw Util.missingProperty("mnc", "mnc", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DatabaseEntry.Network?) {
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
}

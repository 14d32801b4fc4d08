/*
 * Converts between a JSON object and a WebCell. The object may hold eleven keys. "area", "cid",
 * "code", "frequency" and "location" are optional and stay null when absent or null. "latitude",
 * "longitude", "network", "technology", "caught" and "timestamp" must be present and non-null. The
 * nested network object and the technology value are handed to adapters looked up from the same
 * Moshi instance. The JSON key "caught" feeds the property date and "timestamp" feeds
 * unixTimestamp, which is why the error calls pass both names.
 */
package cz.lorrolin.kotlin.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.lorrolin.netmonster.model.Technology
import java.util.Date

class WebCellJsonAdapter (
  moshi: Moshi
) : JsonAdapter<WebCell>() {
  /**
   * The position of each name here is the index selectName returns, and the when branches in
   * fromJson depend on it. Reordering this list without renumbering those branches would store
   * values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area",
      "cid",
      "code",
      "frequency",
      "latitude",
      "longitude",
      "network",
      "technology",
      "location",
      "caught",
      "timestamp")

  /**
   * One boxed Int adapter serves both area and code, and one boxed Long adapter serves both cid
   * and frequency. The boxed types let JSON null through as Kotlin null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "area")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "cid")

  /**
   * The primitive Double adapter serves both latitude and longitude, so a JSON null for either is
   * rejected and never stored.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "latitude")

  private val networkAdapter: JsonAdapter<WebCell.WebNetwork> =
      moshi.adapter(WebCell.WebNetwork::class.java, emptySet(), "network")

  private val technologyAdapter: JsonAdapter<Technology> = moshi.adapter(Technology::class.java,
      emptySet(), "technology")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "location")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

  /**
   * Kept separate from longAdapter because it uses the primitive Long type, which matches the
   * non-null unixTimestamp.
   */
  private val unixTimestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "unixTimestamp")

  override fun toString(): String = "GeneratedJsonAdapter(WebCell)"

  override fun fromJson(reader: JsonReader): WebCell {
    var area: Int? = null
    var cid: Long? = null
    var code: Int? = null
    var frequency: Long? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var network: WebCell.WebNetwork? = null
    var technology: Technology? = null
    var location: String? = null
    var caught: Date? = null
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> area = integerAdapter.fromJson(reader)
        1 -> cid = longAdapter.fromJson(reader)
        2 -> code = integerAdapter.fromJson(reader)
        3 -> frequency = longAdapter.fromJson(reader)
        // For {"latitude":null}, reading fails at this key, before any later key is read.
        4 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        5 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        6 -> network = networkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network",
            "network", reader)
        7 -> technology = technologyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("technology", "technology", reader)
        8 -> location = stringAdapter.fromJson(reader)
        // unexpectedNull gets the property name "date" and the JSON name "caught", so the error
        // can name both.
        9 -> caught = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "caught",
            reader)
        10 -> timestamp = unixTimestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unixTimestamp",
            "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported only after endObject, in argument order. For example,
    // {"latitude":1.0,"longitude":2.0} reads fully, then fails on "network" first.
    return WebCell(
        area = area,
        cid = cid,
        code = code,
        frequency = frequency,
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        network = network ?: throw Util.missingProperty("network", "network", reader),
        technology = technology ?: throw Util.missingProperty("technology", "technology", reader),
        location = location,
        date = caught ?: throw Util.missingProperty("date", "caught", reader),
        unixTimestamp = timestamp ?: throw Util.missingProperty("unixTimestamp", "timestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WebCell?) {
    if (value == null) {
      // Refuses a null WebCell; a caller that must write null needs the adapter wrapped with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the fixed order below, whatever order it was read in. The optional
    // fields are passed to their adapters even when null.
    writer.beginObject()
    writer.name("area")
    integerAdapter.toJson(writer, value.area)
    writer.name("cid")
    longAdapter.toJson(writer, value.cid)
    writer.name("code")
    integerAdapter.toJson(writer, value.code)
    writer.name("frequency")
    longAdapter.toJson(writer, value.frequency)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("network")
    networkAdapter.toJson(writer, value.network)
    writer.name("technology")
    technologyAdapter.toJson(writer, value.technology)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("caught")
    dateAdapter.toJson(writer, value.date)
    writer.name("timestamp")
    unixTimestampAdapter.toJson(writer, value.unixTimestamp)
    writer.endObject()
  }
}

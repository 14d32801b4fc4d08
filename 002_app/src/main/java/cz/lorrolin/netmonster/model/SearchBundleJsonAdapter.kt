/*
 * Converts SearchBundle to and from a JSON object whose keys are mRules, technology2G through
 * technologyTD, and target. Each value is handed to a Moshi adapter built once in the constructor.
 * While reading, a bitmask records which keys appeared. If all eight are present, the object is
 * built directly. Otherwise Kotlin's default-arguments constructor is found by reflection, cached
 * and called with that mask, so missing keys take SearchBundle's defaults. Writing always emits
 * all eight keys.
 */
package cz.lorrolin.netmonster.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchBundleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchBundle>() {
  /**
   * Each name's position here is the index selectName returns, so the order must stay aligned with
   * the when branches in fromJson: 0 is mRules and 7 is target.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mRules", "technology2G",
      "technology3G", "technology4G", "technologyCD", "technology5G", "technologyTD", "target")

  private val rulesAdapter: JsonAdapter<List<SearchRule>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, SearchRule::class.java),
      emptySet(), "rules")

  /**
   * One Boolean adapter serves all six technology flags, for both reading and writing.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isTechnology2G")

  private val targetAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "target")

  /**
   * Caches the reflective constructor. Concurrent first calls may each look it up and overwrite
   * each other, but they all find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SearchBundle>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SearchBundle").append(')') }

  override fun fromJson(reader: JsonReader): SearchBundle {
    // Every bit starts set, and each key read clears its own bit (bit 0 for mRules through bit 7
    // for target), so a bit still set at the end marks a missing key.
    var mask0 = -1
    var rules: List<SearchRule>? = null
    // The false and 0 starting values are only placeholders: if a key never appears, its bit stays
    // set and the constructor substitutes the parameter's default instead.
    var isTechnology2G: Boolean? = false
    var isTechnology3G: Boolean? = false
    var isTechnology4G: Boolean? = false
    var isTechnologyCD: Boolean? = false
    var isTechnology5G: Boolean? = false
    var isTechnologyTD: Boolean? = false
    var target: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for any key throws, naming both the property and the JSON key. A
          // repeated key overwrites the earlier value and clears the same bit again.
          rules = rulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rules", "mRules",
              reader)
          // rules was not null.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          isTechnology2G = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isTechnology2G", "technology2G", reader)
          // isTechnology2G was not null.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          isTechnology3G = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isTechnology3G", "technology3G", reader)
          // isTechnology3G was not null.
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          isTechnology4G = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isTechnology4G", "technology4G", reader)
          // isTechnology4G was not null.
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          isTechnologyCD = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isTechnologyCD", "technologyCD", reader)
          // isTechnologyCD was not null.
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          isTechnology5G = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isTechnology5G", "technology5G", reader)
          // isTechnology5G was not null.
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          isTechnologyTD = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isTechnologyTD", "technologyTD", reader)
          // isTechnologyTD was not null.
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          target = targetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target",
              reader)
          // target was not null.
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops an unknown key together with its whole value, including any nested object or
          // array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all eight keys seen, only the upper 24 bits remain set, giving 0xFFFFFF00. For example,
    // JSON with only technology4G and target leaves -1 with bits 3 and 7 cleared, which is
    // 0xFFFFFF77, so it goes to the reflective path.
    if (mask0 == 0xFFFFFF00.toInt()) {
      return SearchBundle(
        rules = rules!!,
        isTechnology2G = isTechnology2G!!,
        isTechnology3G = isTechnology3G!!,
        isTechnology4G = isTechnology4G!!,
        isTechnologyCD = isTechnologyCD!!,
        isTechnology5G = isTechnology5G!!,
        isTechnologyTD = isTechnologyTD!!,
        target = target!!
      )
    }
    // Reflection fallback.
    val localConstructor: Constructor<SearchBundle> = this.constructorRef ?: SearchBundle::class.java.getDeclaredConstructor(
        List::class.java,
        Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The constructor takes the eight values, the Int mask and a null marker. Its parameter list
    // must match SearchBundle's primary constructor in order and type, or getDeclaredConstructor
    // throws NoSuchMethodException.
    return localConstructor.newInstance(
      rules,
      isTechnology2G,
      isTechnology3G,
      isTechnology4G,
      isTechnologyCD,
      isTechnology5G,
      isTechnologyTD,
      target,
      mask0,
      null
    )
  }

  /**
   * Writes every field under the same keys fromJson reads, so a written bundle reads back on the
   * direct path with mask 0xFFFFFF00. A null bundle is rejected rather than written.
   */
  override fun toJson(writer: JsonWriter, value_: SearchBundle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mRules")
    rulesAdapter.toJson(writer, value_.rules)
    writer.name("technology2G")
    booleanAdapter.toJson(writer, value_.isTechnology2G)
    writer.name("technology3G")
    booleanAdapter.toJson(writer, value_.isTechnology3G)
    writer.name("technology4G")
    booleanAdapter.toJson(writer, value_.isTechnology4G)
    writer.name("technologyCD")
    booleanAdapter.toJson(writer, value_.isTechnologyCD)
    writer.name("technology5G")
    booleanAdapter.toJson(writer, value_.isTechnology5G)
    writer.name("technologyTD")
    booleanAdapter.toJson(writer, value_.isTechnologyTD)
    writer.name("target")
    targetAdapter.toJson(writer, value_.target)
    writer.endObject()
  }
}

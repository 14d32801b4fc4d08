/*
 * Converts SearchRule to and from a JSON object with the keys mTarget, mOperation and mValue.
 * While reading, a bitmask records which keys were seen. If all three are present, the rule is
 * built directly. Otherwise Kotlin's default-arguments constructor is fetched by reflection,
 * cached and passed the mask, so absent keys take SearchRule's defaults: a null target, EQUALS and
 * an empty string. Writing always names all three keys.
 */
package cz.lorrolin.netmonster.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchRuleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchRule>() {
    /**
     * Positions 0 to 2 are the indices selectName returns and must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mTarget", "mOperation",
      "mValue")

    private val targetAdapter: JsonAdapter<SearchField?> = moshi.adapter(SearchField::class.java,
      emptySet(), "_target")

    private val operationAdapter: JsonAdapter<FilterOperation> =
        moshi.adapter(FilterOperation::class.java, emptySet(), "operation")

    private val valueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "value")

    @Volatile
    private var constructorRef: Constructor<SearchRule>? = null

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("SearchRule").append(')') }

    override fun fromJson(reader: JsonReader): SearchRule {
        // Bit 0 tracks mTarget, bit 1 mOperation and bit 2 mValue, and each key read clears its
        // own bit.
        var mask0 = -1
        var target: SearchField? = null
        var operation: FilterOperation? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    target = targetAdapter.fromJson(reader)
                    // _target was set.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // Only mOperation rejects a JSON null, because operation is non-nullable.
                    operation = operationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("operation", "mOperation", reader)
                    // operation was not null.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // An explicit null mValue is kept as null and still clears bit 2. A missing
                    // mValue instead becomes the empty-string default through the reflective path.
                    value = valueAdapter.fromJson(reader)
                    // value was set.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means all three low bits were cleared. For example, an object with mTarget
        // and mOperation but no mValue leaves 0xFFFFFFFC, so the reflective path runs and value
        // becomes empty rather than null.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return SearchRule(
                _target = target,
                operation = operation!!,
                value = value
            )
        }
        // Reflection fallback.
        val localConstructor: Constructor<SearchRule> = this.constructorRef ?:
                SearchRule::class.java.getDeclaredConstructor(SearchField::class.java,
                FilterOperation::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // If mOperation was absent, operation is still null here, but bit 1 tells the constructor
        // to use EQUALS instead.
        return localConstructor.newInstance(
            target,
            operation,
            value,
            mask0,
            null
        )
    }

    /**
     * Writes the three fields in declaration order under the same keys fromJson reads. A null rule
     * is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: SearchRule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mTarget")
        targetAdapter.toJson(writer, value_._target)
        writer.name("mOperation")
        operationAdapter.toJson(writer, value_.operation)
        writer.name("mValue")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

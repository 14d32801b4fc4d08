/*
 * Reads and writes MccMncJson as a JSON object keyed by network, short_network, iso, mcc, mnc,
 * color and gnb_length. fromJson gathers each value by its index in options, throws when iso, mcc
 * or mnc are null or missing, and skips unknown names. It then calls the primary constructor when
 * gnb_length was present, or else a reflective default-argument constructor so nrGnbLength takes
 * its declared default.
 */
package cz.lorrolin.netmonster.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MccMncJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MccMncJson>() {
    /**
     * The order of these names sets the indices that selectName returns, so the cases 0 to 6 in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("network", "short_network",
        "iso", "mcc", "mnc", "color", "gnb_length")

    /**
     * One nullable adapter is shared by network, short_network and color; iso uses its own
     * non-null adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "network")

    private val isoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "iso")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "mcc")

    /**
     * Boxed Integer adapter, so gnb_length may be read and written as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "nrGnbLength")

    // Cached synthetic constructor that fills in default values
    @Volatile
    private var constructorRef: Constructor<MccMncJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MccMncJson)"

    override fun fromJson(reader: JsonReader): MccMncJson {
        var networkName: String? = null
        var shortNetworkName: String? = null
        var isoCode: String? = null
        var mcc: Int? = null
        var mnc: Int? = null
        var colorHex: String? = null
        // mask0 starts as all ones (-1), and a set bit marks a constructor parameter left to its
        // default; only bit 6, for nrGnbLength, is ever cleared.
        var gnbLength: Int? = null
        // Bit 6 cleared once gnb_length was read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for a name not
            // listed there.
            when (reader.selectName(options)) {
                0 -> networkName = stringAdapter.fromJson(reader)
                1 -> shortNetworkName = stringAdapter.fromJson(reader)
                // An explicit null throws unexpectedNull here, while an absent key is reported
                // after the loop with missingProperty.
                2 -> isoCode = isoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iso", "iso",
                        reader)
                3 -> mcc = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mcc", "mcc", reader)
                4 -> mnc = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mnc", "mnc", reader)
                5 -> colorHex = stringAdapter.fromJson(reader)
                6 -> {
                    gnbLength = nullableIntAdapter.fromJson(reader)
                    // 0xffffffbf is -1 with bit 6 (value 64) cleared, so -1 and 0xffffffbf gives
                    // 0xffffffbf.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with gnb_length in the input, mask0 is 0xffffffbf, every argument is known, and
        // the plain constructor is used; without it, mask0 stays -1.
        if (mask0 == 0xffffffbf.toInt()) {
            return MccMncJson(
                network = networkName,
                _shortNetwork = shortNetworkName,
                iso = isoCode ?: throw Util.missingProperty("iso", "iso", reader),
                mcc = mcc ?: throw Util.missingProperty("mcc", "mcc", reader),
                mnc = mnc ?: throw Util.missingProperty("mnc", "mnc", reader),
                _color = colorHex,
                nrGnbLength = gnbLength
            )
        } else {
            // The synthetic constructor takes the seven fields, then the int mask and a marker; it
            // is looked up once and then reused from constructorRef.
            val localConstructor: Constructor<MccMncJson> = this.constructorRef
                ?: MccMncJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Because bit 6 of mask0 is still set, the constructor ignores the passed gnbLength
            // and applies the default of nrGnbLength.
            return localConstructor.newInstance(
                networkName,
                shortNetworkName,
                isoCode ?: throw Util.missingProperty("iso", "iso", reader),
                mcc ?: throw Util.missingProperty("mcc", "mcc", reader),
                mnc ?: throw Util.missingProperty("mnc", "mnc", reader),
                colorHex,
                gnbLength,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the same names that options reads, so fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, value: MccMncJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("network")
        stringAdapter.toJson(writer, value.network)
        writer.name("short_network")
        stringAdapter.toJson(writer, value._shortNetwork)
        writer.name("iso")
        isoAdapter.toJson(writer, value.iso)
        writer.name("mcc")
        intAdapter.toJson(writer, value.mcc)
        writer.name("mnc")
        intAdapter.toJson(writer, value.mnc)
        writer.name("color")
        stringAdapter.toJson(writer, value._color)
        writer.name("gnb_length")
        nullableIntAdapter.toJson(writer, value.nrGnbLength)
        writer.endObject()
    }
}

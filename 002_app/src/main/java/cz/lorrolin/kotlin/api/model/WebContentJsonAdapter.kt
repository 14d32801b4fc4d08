/*
 * Reads and writes WebContent as a JSON object with nine named members, using delegate adapters
 * taken from the Moshi instance passed to the constructor. fromJson collects each member into a
 * nullable local and uses a bit mask to track which defaulted members (manufacturer and model)
 * were present. After closing the object it calls the primary constructor, or, when a default is
 * still needed, Kotlin's synthetic defaults constructor, which it looks up by reflection and
 * caches. toJson writes every property in a fixed order.
 */
package cz.lorrolin.kotlin.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class WebContentJsonAdapter(moshi: Moshi) : JsonAdapter<WebContent>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cells",
            "hints",
            "author",
            "contact",
            "comment",
            "date",
            "timestamp",
            "manufacturer",
            "model",
        )

    /**
     * MutableList::class.java is java.util.List, so this matches the declared List property;
     * reading cells needs a WebCell adapter resolvable from the same Moshi instance.
     */
    private val cellsAdapter: JsonAdapter<List<WebCell>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                WebCell::class.java,
            ),
            emptySet(),
            "cells",
        )

    private val hintsAdapter: JsonAdapter<List<WebHint>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                WebHint::class.java,
            ),
            emptySet(),
            "hints",
        )

    /**
     * Shared by author, contact and comment; these may be null, so their results are stored
     * without a null check.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "author",
        )

    /**
     * The JSON form of date is whatever the Date adapter registered on the Moshi instance reads
     * and writes.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "unixTimestamp",
        )

    private val manufacturerAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "manufacturer",
        )

    @Volatile
    private var constructorRef: Constructor<WebContent>? = null

    override fun fromJson(reader: JsonReader): WebContent {
        reader.beginObject()

        var cells: List<WebCell>? = null
        var hints: List<WebHint>? = null
        var author: String? = null
        var contact: String? = null
        var comment: String? = null
        var date: Date? = null
        var unixTimestamp: Long? = null
        // Each cleared bit marks a parameter with a default value that was read
        var mask0 = -1
        var manufacturer: String? = null
        var model: String? = null
        // Members may arrive in any order; a repeated name overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required member fails here with unexpectedNull,
                    // while a missing member is reported only after endObject, through
                    // missingProperty.
                    cells = cellsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cells", "cells", reader)
                }
                1 -> {
                    hints = hintsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hints", "hints", reader)
                }
                2 -> {
                    // A JSON null or an absent member leaves author null, which the constructor
                    // accepts.
                    author = stringAdapter.fromJson(reader)
                }
                3 -> {
                    contact = stringAdapter.fromJson(reader)
                }
                4 -> {
                    comment = stringAdapter.fromJson(reader)
                }
                5 -> {
                    date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                }
                6 -> {
                    unixTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "unixTimestamp",
                        "timestamp",
                        reader,
                    )
                }
                7 -> {
                    manufacturer = manufacturerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "manufacturer",
                        "manufacturer",
                        reader,
                    )
                    // Clears bit 7, the index of manufacturer among the constructor parameters
                    // (cells is index 0).
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    model = manufacturerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "model",
                        "model",
                        reader,
                    )
                    // Clears bit 8, the index of model.
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFE7F is -1 with bits 7 and 8 cleared, so both defaulted members were read; JSON
        // carrying only manufacturer leaves 0xFFFFFF7F and takes the reflective path, where model
        // falls back to Build.MODEL.
        if (mask0 == 0xFFFFFE7F.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WebContent(
                cells = cells ?: throw Util.missingProperty(
                    "cells",
                    "cells",
                    reader,
                ),
                hints = hints ?: throw Util.missingProperty(
                    "hints",
                    "hints",
                    reader,
                ),
                author = author,
                contact = contact,
                comment = comment,
                date = date ?: throw Util.missingProperty("date", "date", reader),
                unixTimestamp = unixTimestamp ?: throw Util.missingProperty(
                    "unixTimestamp",
                    "timestamp",
                    reader,
                ),
                manufacturer = manufacturer as String,
                model = model as String,
            )
        } else {
            // The parameter types mirror the nine properties, followed by the Int mask and the
            // marker type Kotlin appends to the defaults constructor; any change to WebContent's
            // parameters must be matched here or the lookup fails.
            val localConstructor = constructorRef ?: run {
                val localConstructor: Constructor<WebContent> =
                    WebContent::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Date::class.java,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = localConstructor
                localConstructor
            }
            // Each set mask bit tells that constructor to replace the argument at that index with
            // its default, so a null passed for an unread manufacturer or model is not used; the
            // final null fills the marker slot.
            return localConstructor.newInstance(
                cells ?: throw Util.missingProperty("cells", "cells", reader),
                hints ?: throw Util.missingProperty("hints", "hints", reader),
                author,
                contact,
                comment,
                date ?: throw Util.missingProperty("date", "date", reader),
                unixTimestamp ?: throw Util.missingProperty("unixTimestamp", "timestamp", reader),
                manufacturer,
                model,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WebContent?,
    ) {
        // Only non-null values are accepted; nullable properties such as author are handed to
        // stringAdapter unchanged.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cells")
        cellsAdapter.toJson(writer, value_.cells)
        writer.name("hints")
        hintsAdapter.toJson(writer, value_.hints)
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.name("contact")
        stringAdapter.toJson(writer, value_.contact)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.unixTimestamp)
        writer.name("manufacturer")
        manufacturerAdapter.toJson(writer, value_.manufacturer)
        writer.name("model")
        manufacturerAdapter.toJson(writer, value_.model)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WebContent)"
}

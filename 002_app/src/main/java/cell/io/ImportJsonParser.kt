/*
 * Reads a JSON array of cells from a stream one element at a time, decodes each with the Moshi
 * adapter, converts it to an ImportCell and passes the results to the feedback callback in groups
 * of chunkSize. An element that fails to decode is logged and skipped. Any other exception stops
 * parsing and returns false, so the caller can fall back to another parser.
 */
package cell.io

import cell.ImportCell
import cell.LocalCellState
import cell.justLocal
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import cz.lorrolin.kotlin.model.cell.JsonCell
import cz.lorrolin.netmonster.model.Technology
import cz.lorrolin.kotlin.util.log.info
import okio.buffer
import okio.source
import java.io.InputStream
import kotlinx.coroutines.runBlocking

/**
 * Imports cells stored as a JSON array.
 */
class ImportJsonParser(
    moshi: Moshi,
) : CellImportParser {

    private val adapter = moshi.adapter(JsonCell::class.java)

    override fun parse(stream: InputStream, chunkSize: Int, feedback: suspend (data: List<ImportCell>) -> Unit): Boolean {
        return try {
            val reader = JsonReader.of(stream.source().buffer())

            // The sequence is lazy, so elements are pulled from the stream only as chunked asks
            // for them.
            val cells = sequence {
                reader.readArray {
                    try {
                        // peekJson decodes from a copy of the reader, so the element stays unread
                        // here whether decoding succeeds or throws.
                        yield(adapter.fromJson(reader.peekJson()))
                    } catch (e: JsonDataException) {
                        e.printStackTrace()
                    }
                    // Consumes the element after both success and failure; without this a bad
                    // element would be peeked again on every pass.
                    reader.skipValue()
                }
            }.filterNotNull().map(::convertCell)

            cells.chunked(chunkSize).forEach {
                ("Processing chunk, size " + it.size).info(this)
                runBlocking {
                    feedback(it)
                }
            }
            true
        } catch (e: Exception) {
            "Input file is not valid JSON, skipping to next parser".info(this)
            false
        }
    }

    /**
     * Marked inline so that the yield inside the lambda runs in the sequence's suspending scope.
     */
    private inline fun JsonReader.readArray(action: () -> Unit) {
        beginArray()
        while (hasNext()) {
            action()
        }
        endArray()
    }

    companion object {

        /**
         * For CDMA the network mnc is moved into area and mnc becomes null; other technologies
         * keep both as given.
         */
        private fun convertCell(jsonCell: JsonCell): ImportCell {
            return ImportCell.create(
                cellId = null,
                mcc = jsonCell.network.mcc,
                mnc = if (jsonCell.technology == "CDMA") null else jsonCell.network.mnc,
                technology = Technology.fromString(jsonCell.technology),
                cid = jsonCell.cid,
                area = if (jsonCell.technology == "CDMA") jsonCell.network.mnc else jsonCell.area,
                code = jsonCell.code,
                frequency = jsonCell.frequency,
                savedAt = null,
                positions = justLocal { configureCell(jsonCell, this) },
            )
        }

        private fun configureCell(jsonCell: JsonCell, config: LocalCellState) {
            config.latitude = jsonCell.latitude
            config.longitude = jsonCell.longitude
            config.location = jsonCell.location
            config.accuracy = 0.0
        }
    }
}

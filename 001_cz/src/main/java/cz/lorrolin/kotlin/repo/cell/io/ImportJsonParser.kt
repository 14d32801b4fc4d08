/*
 * Streams a JSON array of cell entries, turns each one that parses into an ImportCell, and hands
 * them to a suspending callback in lists of chunkSize. An entry that fails to parse is logged and
 * dropped while the rest go on. getCells returns true once the whole array is read, or false if
 * anything throws, for example when the input is not a JSON array; chunks sent before that stay
 * delivered.
 */
package cz.lorrolin.kotlin.repo.cell.io

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import cz.lorrolin.kotlin.model.cell.ImportCell
import cz.lorrolin.kotlin.model.cell.JsonCell
import cz.lorrolin.kotlin.model.cell.justLocal
import cz.lorrolin.kotlin.util.log.debug
import cz.lorrolin.netmonster.model.NetworkType
import kotlinx.coroutines.runBlocking
import okio.buffer
import okio.source
import java.io.InputStream

/**
 * Reads JSON into [ImportCell].
 *
 * Uses [JsonReader] so entries that cannot be parsed are skipped
 * and only correct entries are reported.
 *
 */
class ImportJsonParser(moshi: Moshi) : CellStreamImporter {

    private val adapter = moshi.adapter<JsonCell>(JsonCell::class.java)

    override fun getCells(stream: InputStream, chunkSize: Int, feedback: suspend (List<ImportCell>) -> Unit): Boolean = try {
        val reader = JsonReader.of(stream.source().buffer())

        sequence<JsonCell> {
            reader.readArray {
                try {
                    // peekJson gives the adapter its own cursor, so the skipValue below moves past
                    // exactly one element whether parsing worked or not.
                    yield(adapter.fromJson(reader.peekJson()))
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                }
                reader.skipValue()
            }
        }.constrainOnce().map(JsonCellMapper).chunked(chunkSize).forEach {
            debug("Processing chunk, size ${it.size}", this@ImportJsonParser)
            // runBlocking holds the calling thread until feedback is done with this chunk.
            runBlocking { feedback(it) }
        }
        true
    } catch (e: Exception) {
        debug("Input file is not valid JSON, skipping to next parser", this@ImportJsonParser)
        false
    }

    private inline fun JsonReader.readArray(action: () -> Unit) {
        beginArray()
        while (hasNext()) {
            action()
        }
        endArray()
    }

    /**
     * Maps parsed JSON entries to [ImportCell].
     */
    private object JsonCellMapper : (JsonCell) -> ImportCell {

        override fun invoke(cell: JsonCell): ImportCell {
            val type = NetworkType.fromString(cell.type)
            val isCdma = cell.type == "CDMA"

            // CDMA entries keep their PCI in the network area code
            val mnc = if (isCdma) null else cell.network.areaCode

            val cid = cell.cid
            // The test uses the raw type string: a "CDMA" entry with areaCode 42 gets no mnc and
            // pci 42, while a GSM entry with areaCode 42 and pci 7 keeps both.
            val pci = if (isCdma) cell.network.areaCode else cell.pci

            return ImportCell.create(
                    null,
                    cell.network.mnc,
                    mnc,
                    type,
                    cid,
                    pci,
                    cell.signal,
                    cell.cellId,
                    null,
                    justLocal {
                        latitude = cell.latitude
                        longitude = cell.longitude
                        text = cell.text
                        accuracy = 0.0
                    }
            )
        }

    }


}

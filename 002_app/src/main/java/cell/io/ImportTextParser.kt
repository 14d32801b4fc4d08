/*
 * Parses semicolon-separated cell records line by line, picks the full or short layout by field
 * count, and delivers the cells to a callback in chunks. parse splits the lines into chunks,
 * processChunk maps each line to a cell or null and calls the callback, and the record parsers
 * decode fields through the String helpers. A missing or unparsable number becomes Int.MAX_VALUE,
 * and a record whose cell id or coordinates carry that marker is dropped. UNKNOWN_VALUE marks area
 * or code values that did not parse as integers.
 */
package cell.io

import androidx.annotation.VisibleForTesting
import cell.ImportCell
import cell.LocalCellState
import cell.justLocal
import cz.lorrolin.netmonster.model.Technology
import cz.lorrolin.kotlin.util.log.info
import app.model.Network2
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import kotlinx.coroutines.runBlocking

/**
 * Import data from text file format.
 */
class ImportTextParser : CellImportParser {

    override fun parse(stream: InputStream, chunkSize: Int, feedback: suspend (data: List<ImportCell>) -> Unit): Boolean {
        // toList forces every chunk to be processed before contains is checked; calling contains
        // on the sequence directly would stop after the first chunk that yields a cell. The result
        // is true if any chunk produced at least one cell.
        return BufferedReader(InputStreamReader(stream, Charset.defaultCharset()), 8192)
            .use { reader ->
                reader
                    .lineSequence()
                    .chunked(chunkSize)
                    .map { processChunk(it, feedback) }
                    .toList()
                    .contains(true)
            }
    }

    /**
     * Parses a chunk of lines and passes the resulting cells to [newInput]
     *
     * @return true if at least one line was successfully parsed
     */
    private fun processChunk(chunk: List<String>, newInput: suspend (data: List<ImportCell>) -> Unit): Boolean {
        ("Processing chunk, size " + chunk.size).info(this)

        // Lines with an unsupported field count, and records that a parser rejects with null, are
        // both left out of cells.
        val cells = chunk.mapNotNull { line ->
            val split = line.split(";")

            when (split.size) {
                in 10..11 -> parseFullRecord(split)
                9 -> parseShortRecord(split)
                else -> {
                    "Invalid line -> $line".info(this)
                    null
                }
            }
        }

        // The callback runs even when cells is empty, and it completes before the next chunk is
        // read.
        runBlocking {
            newInput(cells)
        }

        return cells.any()
    }

    @VisibleForTesting
    fun parseShortRecord(split: List<String>): ImportCell? {
        val network = Network2.ofCode(split[0])

        // An unrecognised network code leaves both mcc and mnc at Int.MAX_VALUE instead of
        // rejecting the record.
        val mcc = network?.mcc ?: Int.MAX_VALUE
        val mnc = network?.mnc ?: Int.MAX_VALUE
        var cid = split[1].parseLong()
        // This value is not trimmed, so a padded area becomes UNKNOWN_VALUE rather than a number.
        val tac = split[2].toIntOrNull() ?: UNKNOWN_VALUE
        val location = split[3].parseInteger()
        val latitude = split[4].parseCoordinate()
        val longitude = split[5].parseCoordinate()
        val locationName = split[7]

        // A positive field 3 other than the missing marker means UMTS. Otherwise a cell id above
        // 16 bits means LTE, and anything else is GSM.
        val technology = when {
            location in 1 until Int.MAX_VALUE -> Technology.UMTS
            cid > 0xffff -> Technology.LTE
            else -> Technology.GSM
        }

        if (technology == Technology.UMTS && cid != Int.MAX_VALUE.toLong()) {
            // Folds field 3 into the upper bits: field 3 of 5 with cid 1234 gives 1234 + 5 * 65536
            // = 328914.
            cid += location * 0x10000L
        }

        if (cid == Int.MAX_VALUE.toLong() || latitude == Int.MAX_VALUE.toDouble() || longitude == Int.MAX_VALUE.toDouble()) {
            return null
        }

        return ImportCell.create(
            cellId = null,
            mcc = mcc,
            mnc = mnc,
            technology = technology,
            cid = cid,
            area = tac,
            code = Int.MAX_VALUE,
            frequency = Int.MAX_VALUE.toLong(),
            savedAt = null,
            positions = justLocal { configureCell(locationName, latitude, longitude, this) }
        )
    }

    @VisibleForTesting
    fun parseFullRecord(split: List<String>): ImportCell? {
        // Only the exact code "CD" reads mnc and area from the CDMA positions; "CD2" still maps to
        // CDMA technology but reads mnc from field 2 and area from field 4.
        val isCdma = split[0] == "CD"
        val tech = split[0]

        val technology = when (tech) {
            "CD", "CD2" -> Technology.CDMA
            "2G" -> Technology.GSM
            "3G" -> Technology.UMTS
            "4G" -> Technology.LTE
            "5G" -> Technology.NR
            "TD" -> Technology.TDSCDMA
            else -> Technology.UNKNOWN
        }

        val mcc = split[1].parseInteger()
        val mnc = if (isCdma) Int.MAX_VALUE else split[2].parseInteger()
        val tac = if (isCdma) split[2].parseInteger() else split[4].toIntOrNull() ?: UNKNOWN_VALUE

        var psc = UNKNOWN_VALUE
        split[6].toIntOrNull()
            ?.let { psc = it }

        val latitude = split[7].parseCoordinate()
        val longitude = split[8].parseCoordinate()
        val locationName = split[9]
        // Field 10 exists only in 11-field lines; with 10 fields earfcn is the Int.MAX_VALUE
        // marker.
        val earfcn = split.getOrNull(10)
            .parseLong()

        val cid = when (technology) {
            Technology.GSM, Technology.CDMA, Technology.NR, Technology.TDSCDMA -> split[3].parseLong()
            // The LTE cell id adds field 5 shifted by 8 bits to field 3, so 3 + 256 * 1000 =
            // 256003. It stays missing if either part is missing.
            Technology.LTE -> split[3].parseLong().let { cellId ->
                split[5].parseLong().let { enb ->
                    if (cellId == Int.MAX_VALUE.toLong() || enb == Int.MAX_VALUE.toLong()) Int.MAX_VALUE.toLong() else cellId + 0x100 * enb
                }
            }
            Technology.UMTS -> split[5].parseInteger()
                .let { rnc ->
                    when {
                        // A missing RNC yields the missing-cid marker
                        rnc == Int.MAX_VALUE -> Int.MAX_VALUE.toLong()
                        // MCC 208 / MNC 15 shifts larger RNCs by 12 bits only
                        rnc >= 0x1000 && mcc == 208 && mnc == 15 -> split[3].parseLong() + rnc * 0x1000L
                        else -> split[3].parseLong() + rnc * 0x10000L
                    }
                }
            // An unknown technology code produces the missing cid marker, so such lines are always
            // dropped below.
            Technology.UNKNOWN -> Int.MAX_VALUE.toLong()
        }

        if (cid == Int.MAX_VALUE.toLong() || latitude == Int.MAX_VALUE.toDouble() || longitude == Int.MAX_VALUE.toDouble()) {
            return null
        }

        return ImportCell.create(
            cellId = null,
            mcc = mcc,
            mnc = mnc,
            technology = technology,
            cid = cid,
            area = tac,
            code = psc,
            frequency = earfcn,
            savedAt = null,
            positions = justLocal { configureCell(locationName, latitude, longitude, this) }
        )
    }

    /**
     * These helpers trim and then parse; null or unparsable input returns Int.MAX_VALUE in the
     * target type, which is the marker the record parsers test for.
     */
    private fun String?.parseInteger(): Int {
        return this?.trim()?.toIntOrNull() ?: Int.MAX_VALUE
    }

    private fun String?.parseLong(): Long {
        return this?.trim()?.toLongOrNull() ?: Int.MAX_VALUE.toLong()
    }

    private fun String?.parseCoordinate(): Double {
        return this?.trim()?.toDoubleOrNull() ?: Int.MAX_VALUE.toDouble()
    }

    companion object {
        /**
         * One below Int.MAX_VALUE, so an unreadable area or code stays distinct from the missing
         * marker that rejects a record.
         */
        private const val UNKNOWN_VALUE = Integer.MAX_VALUE - 1

        private fun configureCell(locationName: String, latitude: Double, longitude: Double, config: LocalCellState) {
            config.latitude = latitude
            config.longitude = longitude
            config.location = locationName
            config.accuracy = 0.0
        }
    }
}

package cz.lorrolin.kotlin.repo.cell.io

import androidx.annotation.m0
import cz.lorrolin.kotlin.model.cell.ImportCell
import cz.lorrolin.kotlin.model.cell.justLocal
import cz.lorrolin.kotlin.util.log.debug
import cz.lorrolin.netmonster.model.NetworkType
import plmn.CellData
import java.io.InputStream
import java.nio.charset.Charset
import kotlinx.coroutines.runBlocking

class RawCellImporter : CellStreamImporter {

    companion object {

        /**
         * Constant that is placed in case field is empty or in invalid format
         */
        const val UNKNOWN_INT = Int.MAX_VALUE - 1

    }

    /**
     * Transform trimmed [s] to double or return [Int.MAX_VALUE] as double if not available
     */
    private fun parseDouble(s: String?): Double {
        return s?.trim()?.toDoubleOrNull() ?: Int.MAX_VALUE.toDouble()
    }

    /**
     * Transform trimmed [s] to integer or return [Int.MAX_VALUE] if not available
     */
    private fun parseInt(s: String?): Int {
        return s?.trim()?.toIntOrNull() ?: Int.MAX_VALUE
    }

    /**
     * Transform trimmed [s] to long or return [Int.MAX_VALUE] as long if not available
     */
    private fun parseLong(s: String?): Long {
        return s?.trim()?.toLongOrNull() ?: Int.MAX_VALUE.toLong()
    }

    override fun readCells(
        stream: InputStream,
        chunkSize: Int,
        feedback: suspend (List<ImportCell>) -> Unit,
    ): Boolean {
        return stream
            .bufferedReader(Charset.defaultCharset())
            .useLines { lines ->

                lines
                    .chunked(chunkSize)
                    .map { batch ->
                        debug("Processing chunk, size ${batch.size}", this)

                        val chunk = mutableListOf<ImportCell>()
                        batch.forEach { line ->
                            val parts = line.split(";")
                            // Nine columns mean the compact layout, 10 or 11 the extended one; any
                            // other count skips the line.
                            when {
                                parts.size in 10..11 -> parseExtendedLine(parts)
                                parts.size == 9 -> parseCompactLine(parts)
                                else -> {
                                    debug("Invalid line -> $line", this)
                                    null
                                }
                            }?.let {
                                chunk += it
                            }
                        }

                        // Each chunk is handed over before the next one is read, even if it is
                        // empty.
                        runBlocking {
                            feedback(chunk)
                        }

                        // True if at least one cell was read
                        chunk.isNotEmpty()
                    }.toList()
                    .contains(true)
            }
    }

    /**
     * Compact line has 9 columns and is being delimited by `;` char.
     * First column holds MCC and MNC, latitude and longitude are in the fifth
     * and sixth column and the source text is in the eighth one.
     */
    @m0
    fun parseCompactLine(parts: List<String>): ImportCell? {
        val size = parts.size
        val plmn = CellData.parse(parts[0])
        val mnc = parseInt(plmn?.secondary)
        val mcc = parseInt(plmn?.primary)
        var lac = parseLong(parts[1])
        val uLac = parts[2].toIntOrNull() ?: UNKNOWN_INT
        val cid = parseInt(parts[3])
        val lat = parseDouble(parts[4])
        val lon = parseDouble(parts[5])
        val source = parts[7]

        val type = when {
            // A positive CID below the missing marker implies UMTS; a missing, zero or negative
            // one falls back to guessing from the LAC range.
            cid in 1 until Int.MAX_VALUE -> NetworkType.UMTS
            lac > 65_535 -> NetworkType.LTE
            else -> NetworkType.GSM
        }

        if (type == NetworkType.UMTS && lac != Int.MAX_VALUE.toLong()) {
            // CID is packed above the 16-bit LAC; e.g. LAC 100 and CID 3 give 3 * 65536 + 100 =
            // 196708.
            lac += cid.toLong() * 65_536
        }

        // Rows without a LAC or position are dropped.
        return if (lac != Int.MAX_VALUE.toLong() && lat != Int.MAX_VALUE.toDouble() && lon != Int.MAX_VALUE.toDouble()) {
            ImportCell.create(
                null,
                mcc = mcc,
                mnc = mnc,
                type = type,
                lac = lac,
                uLac = uLac,
                psc = Int.MAX_VALUE,
                cid = Int.MAX_VALUE.toLong(),
                null,
                geo = justLocal {
                    latitude = lat
                    longitude = lon
                    text = source
                    accuracy = 0.0
                },
            )
        } else {
            null
        }
    }

    /**
     * Extended line has 10 or 11 columns and is being delimited by `;` char.
     * First column holds the network type, latitude and longitude are in the eighth
     * and ninth column and the source text is in the tenth one.
     */
    @m0
    fun parseExtendedLine(parts: List<String>): ImportCell? {
        // Only "CD" has this layout, where column three holds the secondary area code and no MNC;
        // "CD2" maps to CDMA but reads its MNC normally.
        val connected = parts[0] == "CD"
        val type = when (parts[0]) {
            "2G" -> NetworkType.GSM
            "3G" -> NetworkType.UMTS
            "4G" -> NetworkType.LTE
            "5G" -> NetworkType.NR
            "CD" -> NetworkType.CDMA
            "TD" -> NetworkType.TDSCDMA
            "CD2" -> NetworkType.CDMA
            else -> NetworkType.UNKNOWN
        }

        val mcc = parseInt(parts[1])
        val mnc = if (connected) {
            Int.MAX_VALUE
        } else {
            parseInt(parts[2])
        }

        val lac = when (type) {
            NetworkType.LTE -> {
                // The sixth column is shifted by 8 bits over the fourth; e.g. 1000 and 7 give 1000
                // * 256 + 7 = 256007. A missing value gives the missing marker, so the row is dropped.
                val enb = parseLong(parts[5])
                val cell = parseLong(parts[3])
                if (enb == Int.MAX_VALUE.toLong() || cell == Int.MAX_VALUE.toLong()) Int.MAX_VALUE.toLong() else enb * 256 + cell
            }
            NetworkType.UMTS -> {
                var long = parseLong(parts[3])
                val uLac = parseInt(parts[5])

                // For MCC 208 / MNC 15, a second value of at least 4096 is shifted by 12 bits
                // instead of 16; e.g. second value 5000 and column three 10 give 5000 * 4096 + 10
                // = 20480010. A missing second value gives the missing marker, so the row is dropped.
                if (uLac == Int.MAX_VALUE) {
                    long = Int.MAX_VALUE.toLong()
                } else if (uLac >= 16 * 256 && mcc == 208 && mnc == 15) {
                    long += uLac.toLong() * 4096
                } else {
                    long += uLac.toLong() * 65_536
                }
                long
            }
            NetworkType.GSM,
            NetworkType.CDMA,
            NetworkType.NR,
            NetworkType.TDSCDMA -> {
                parseLong(parts[3])
            }
            // An unrecognised type gets the missing marker as LAC, so the check below always drops
            // the row.
            NetworkType.UNKNOWN -> Int.MAX_VALUE.toLong()
        }

        // This is not trimmed, so padded values become UNKNOWN_INT, distinct from the
        // Int.MAX_VALUE that the parse helpers return.
        val uLac = if (connected) parseInt(parts[2]) else parts[4].toIntOrNull() ?: UNKNOWN_INT
        val psc = parts[6].toIntOrNull() ?: UNKNOWN_INT
        val lat = parseDouble(parts[7])
        val lon = parseDouble(parts[8])
        val source = parts[9]
        // The eleventh column is optional; without it CID stays Int.MAX_VALUE.
        val cid = parseLong(parts.getOrNull(10))

        return if (lac != Int.MAX_VALUE.toLong() && lat != Int.MAX_VALUE.toDouble() && lon != Int.MAX_VALUE.toDouble()) {
            ImportCell.create(
                null,
                mcc = mcc,
                mnc = mnc,
                type = type,
                lac = lac,
                uLac = uLac,
                psc = psc,
                cid = cid,
                null,
                geo = justLocal {
                    latitude = lat
                    longitude = lon
                    text = source
                    accuracy = 0.0
                },
            )
        } else {
            null
        }
    }

}

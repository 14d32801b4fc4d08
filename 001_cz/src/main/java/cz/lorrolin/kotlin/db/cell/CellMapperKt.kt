/*
 * Turns cursor rows from the cell tables into model objects. readCell builds an ImportCell that
 * has only a local position. readImportedCell builds a SavedCell with the observed and imported
 * identifiers plus local and geolocated positions. Both look up columns by name through the
 * nullable getters, so a query must project every column they read. readImportedCell also filters
 * identifiers: a value that fails its list, range, physical-id or cid check becomes null instead
 * of failing the read.
 */
package cz.lorrolin.kotlin.db.cell

import android.database.Cursor
import app.util.primitives.CidRange
import primitives.isValidPhysicalId
import cz.lorrolin.kotlin.model.cell.ImportCell
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.model.cell.geolocated
import cz.lorrolin.kotlin.model.cell.justLocal
import cz.lorrolin.kotlin.model.cell.local
import cz.lorrolin.kotlin.model.cell.positions
import cz.lorrolin.kotlin.util.getBooleanOrNull
import cz.lorrolin.kotlin.util.getDoubleOrNull
import cz.lorrolin.kotlin.util.getIntOrNull
import cz.lorrolin.kotlin.util.getLongOrNull
import cz.lorrolin.kotlin.util.getNetworkType
import cz.lorrolin.kotlin.util.getStringOrNull
import cz.lorrolin.netmonster.model.NetworkType

/**
 * Membership is tested against this two-element list, not a range. readImportedCell therefore
 * drops an area only when it is exactly 0 or 65536, and keeps an area such as 500.
 */
private val areaRange = arrayListOf(0, 65536)
/**
 * In the same way, a ci is dropped only when it equals 0 or Int.MAX_VALUE.
 */
private val cidRange = arrayListOf(
    0L, Int.MAX_VALUE.toLong())

/**
 * GSM is reported as UMTS, and every other technology passes through unchanged.
 */
fun NetworkType.normalizeTechnology(): NetworkType {
    return when (this) {
        NetworkType.GSM -> {
            return NetworkType.UMTS
        }
        else -> this
    }
}

/**
 * Reads [ImportCell]
 */
internal fun Cursor.readCell(): ImportCell {
    // A missing saved_at becomes 0, while every other field stays null when its column is null.
    return ImportCell.create(
        id = getLongOrNull("_id"),
        sectorCode = getIntOrNull("mcc"),
        areaCode = getIntOrNull("mnc"),
        technology = getNetworkType("technology"),
        cidValue = getLongOrNull("ci"),
        area = getIntOrNull("area"),
        codeValue = getIntOrNull("code"),
        frequency = getLongOrNull("frequency"),
        savedAt = getLongOrNull("saved_at") ?: 0,
        operatorInfo = justLocal {
            latitudeValue = getDoubleOrNull("latitude")
            longitudeValue = getDoubleOrNull("longitude")
            textValue = getStringOrNull("location")
        }
    )
}

/**
 * Reads [SavedCell] including its imported values
 */
internal fun Cursor.readImportedCell(): SavedCell {
    // The technology is read once so that each physical-id and cid check below judges its value
    // against this row's technology.
    val technology = getNetworkType("technology")

    // Imported values use real ranges, unlike the observed ones. imported_cid keeps 0 up to
    // Int.MAX_VALUE - 1, and caught_area keeps 0 through 65536 inclusive, so an imported area of
    // 65536 survives while an observed one does not.
    return SavedCell(
        id = getLongOrNull("_id"),
        sectorCode = getIntOrNull("mcc"),
        areaCode = getIntOrNull("mnc"),
        technology = getNetworkType("technology"),
        cidValue = getLongOrNull("ci")?.takeIf { it !in cidRange },
        area = getIntOrNull("area")?.takeIf { it !in areaRange },
        codeValue = getIntOrNull("code")?.takeIf { isValidPhysicalId(it, technology) },
        frequency = getLongOrNull("frequency")?.takeIf { CidRange.isValidCid(it, technology) },
        importedCid = getLongOrNull("imported_cid")?.takeIf { it in 0L until Int.MAX_VALUE },
        importedArea = getIntOrNull("caught_area")?.takeIf { it in 0..65536 },
        importedCode = getIntOrNull("imported_code")?.takeIf { isValidPhysicalId(it, technology) },
        importedFrequency = getLongOrNull("imported_frequency")?.takeIf {
            // The observed frequency and the imported frequency are both validated with
            // CidRange.isValidCid for this technology.
            CidRange.isValidCid(it, technology)
        },
        hasGeolocation = getBooleanOrNull("geolocation_attempted") ?: false,
        date = getLongOrNull("date") ?: 0,
        nsaNrSummary = getStringOrNull("nsa_nr_summary"),
        nsaNrLastSeen = getLongOrNull("nsa_nr_last_seen"),
        operatorInfo = positions {
            // The local position also reads accuracy, which readCell does not read.
            local {
                latitudeValue = getDoubleOrNull("latitude")
                longitudeValue = getDoubleOrNull("longitude")
                textValue = getStringOrNull("location")
                accuracy = getDoubleOrNull("accuracy")
            }
            // The geolocated position comes from the geolocation_* columns. hasGeolocation is read
            // separately from geolocation_attempted and defaults to false.
            geolocated {
                latitudeValue = getDoubleOrNull("geolocation_lat")
                longitudeValue = getDoubleOrNull("geolocation_lon")
                textValue = getStringOrNull("geolocation")
                accuracy = getDoubleOrNull("geolocation_acc")
            }
        }
    )

}

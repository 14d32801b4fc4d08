/*
 * Maps rows of a cell cursor into domain objects, reading columns by name through the app's
 * nullable cursor getters. readCell builds an ImportCell from the raw column values.
 * readSanitizedCell builds a SavedCell and turns placeholder or out-of-range values into null
 * before construction. Positions for both come from CellPairOps through cursor adapters, and the
 * apply helpers write location columns onto an existing state object instead of creating one.
 * Every function reads the cursor's current row, so callers position the cursor first.
 */
package cell.db

import android.database.Cursor
import app.cursor.getBoolean
import app.cursor.getDoubleOrNull
import app.cursor.getIntOrNull
import app.cursor.getLongOrNull
import app.cursor.getNetworkType
import app.cursor.getStringOrNull
import cell.CellPair
import cell.CellPairOps
import cell.GeolocationCellState
import cell.ImportCell
import cell.LocalCellState
import cell.SavedCell
import cell3.isInRange
import cell3.isInTechnologyRange
import cz.lorrolin.netmonster.model.Technology

/**
 * Copies the four plain location columns onto local; a null column sets the matching property to
 * null rather than keeping the old value.
 */
fun applyLocal(cursor: Cursor, local: LocalCellState) {
    local.apply {
        latitude = cursor.getDoubleOrNull("latitude")
        longitude = cursor.getDoubleOrNull("longitude")
        location = cursor.getStringOrNull("location")
        accuracy = cursor.getDoubleOrNull("accuracy")
    }
}

/**
 * Same as applyLocal but without the accuracy column, so any accuracy already on local is left
 * untouched.
 */
fun applyJustLocal(cursor: Cursor, local: LocalCellState) {
    local.apply {
        latitude = cursor.getDoubleOrNull("latitude")
        longitude = cursor.getDoubleOrNull("longitude")
        location = cursor.getStringOrNull("location")
    }
}

/**
 * Both positions come from the same row through two different cursor adapters; CellPairOps is
 * brought into scope so its setters can be called on pair.
 */
fun applyPositions(cursor: Cursor, pair: CellPair) {
    CellPairOps.apply {
        pair.setPrimaryPosition(PrimaryPositionCursor(cursor))
        pair.setSecondaryPosition(SecondaryPositionCursor(cursor))
    }
}

/**
 * Reads the geolocation_ prefixed columns, keeping lookup results apart from the locally recorded
 * latitude, longitude and location columns.
 */
fun applyGeolocated(cursor: Cursor, state: GeolocationCellState) {
    state.apply {
        latitude = cursor.getDoubleOrNull("geolocation_lat")
        longitude = cursor.getDoubleOrNull("geolocation_lon")
        location = cursor.getStringOrNull("geolocation")
        accuracy = cursor.getDoubleOrNull("geolocation_acc")
    }
}

/**
 * Reads the row as is, with no range checks; a missing saved_at becomes 0 so the cell always
 * carries a timestamp.
 */
fun Cursor.readCell(): ImportCell {
    val cellId = getLongOrNull("_id")
    val mcc = getIntOrNull("mcc")
    val mnc = getIntOrNull("mnc")
    val technology = getNetworkType("technology")
    val cid = getLongOrNull("ci")
    val area = getIntOrNull("area")
    val code = getIntOrNull("code")
    val frequency = getLongOrNull("frequency")
    val positions = CellPairOps.readPairData(PairDataCursor(this))
    val savedAt = getLongOrNull("saved_at") ?: 0L

    return ImportCell.create(
        cellId,
        mcc,
        mnc,
        technology,
        cid,
        area,
        code,
        frequency,
        savedAt,
        positions
    )
}

/**
 * Folds GSM into UMTS and returns every other technology unchanged, e.g. GSM gives UMTS and LTE
 * gives LTE.
 */
fun normalizeTechnology(technology: Technology): Technology = if (technology == Technology.GSM) {
    Technology.UMTS
} else {
    technology
}

// Placeholder values that are treated as a missing cell id / area
private val invalidCis = arrayListOf(0L, Int.MAX_VALUE.toLong())
private val invalidAreas = arrayListOf(0, 65_536)

fun Cursor.readSanitizedCell(): SavedCell {
    val cellId = getLongOrNull("_id")
    val mcc = getIntOrNull("mcc")
    val mnc = getIntOrNull("mnc")
    val technology = getNetworkType("technology")
    // A cid of 0 or Int.MAX_VALUE becomes null, the same as a missing column.
    val cid = getLongOrNull("ci")?.takeIf { it !in invalidCis }
    val area = getIntOrNull("area")?.takeIf { it !in invalidAreas }
    // Code and frequency survive only if the checks for this row's technology accept them;
    // otherwise they are null.
    val code = getIntOrNull("code")?.takeIf {
        isInTechnologyRange(it, technology)
    }
    val frequency = getLongOrNull("frequency")?.takeIf {
        isInRange(it, technology)
    }
    val toDelete = getBoolean("to_delete")
    val positions = CellPairOps.readSanitizedPairData(SanitizedPairDataCursor(this))
    // The range 0 until Int.MAX_VALUE excludes Int.MAX_VALUE itself, matching the placeholder rule
    // applied to cid.
    val importedCid = getLongOrNull("imported_cid")
        ?.takeIf { it in 0L until Int.MAX_VALUE.toLong() }
    val caughtArea = getIntOrNull("caught_area")
        ?.takeIf { it in 0..65_536 }
    val importedCode = getIntOrNull("imported_code")
        ?.takeIf { isInTechnologyRange(it, technology) }
    val importedFrequency = getLongOrNull("imported_frequency")
        ?.takeIf { isInRange(it, technology) }
    val geoAttempted = getBoolean("geolocation_attempted")
    // A null date falls back to 0, the same fallback readCell uses for saved_at.
    val date = getLongOrNull("date") ?: 0L
    val nsaNrSummary = getStringOrNull("nsa_nr_summary")
    val nsaNrLastSeen = getLongOrNull("nsa_nr_last_seen")

    // Values are passed by position, so this order must match the SavedCell constructor.
    return SavedCell(
        cellId,
        mcc,
        mnc,
        technology,
        cid,
        area,
        code,
        frequency,
        importedCid,
        caughtArea,
        importedCode,
        importedFrequency,
        geoAttempted,
        date,
        nsaNrSummary,
        nsaNrLastSeen,
        toDelete,
        positions
    )
}

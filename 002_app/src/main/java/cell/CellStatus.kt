package cell

/**
 * How a value of a caught cell compares with the value imported for it from a cell database.
 */
enum class CellStatus {
    /** Nothing was imported for this value. */
    NEW,

    /** The caught value matches the imported one. */
    UNCHANGED,

    /** The caught value differs from the imported one. */
    UPDATED,
}

private fun statusOf(value: Any?, imported: Any?): CellStatus = when (imported) {
    null -> CellStatus.NEW
    value -> CellStatus.UNCHANGED
    else -> CellStatus.UPDATED
}

val SavedCell.areaStatus: CellStatus get() = statusOf(area, importedArea)
val SavedCell.codeStatus: CellStatus get() = statusOf(code, importedCode)
val SavedCell.channelStatus: CellStatus get() = statusOf(frequency, importedFrequency)

val SavedCell.previousArea: Int? get() = importedArea
val SavedCell.previousCode: Int? get() = importedCode
val SavedCell.previousChannel: Long? get() = importedFrequency

/**
 * Status of the cell identity; only caught cells have imported values to compare with.
 */
val CellInfoBase.cellStatus: CellStatus
    get() = if (this is SavedCell) statusOf(cid, importedCid) else CellStatus.NEW

/**
 * The identity imported for a caught cell, formatted like the cell's own.
 */
val CellInfoBase.cellLabel: String?
    get() = (this as? SavedCell)?.importedCid?.let { copy(cid = it).formatWithBrackets(null) }

/**
 * A caught cell is worth sharing when it tells the cell database something new: an area, code or
 * channel other than the imported one, or a cell without a location.
 */
val CellInfoBase.isShareable: Boolean
    get() = this is SavedCell && (
        importedArea != area ||
            (importedCode != code && code != null) ||
            (importedFrequency != frequency && frequency != null && importedFrequency != null) ||
            positions.getLabel().isNullOrEmpty()
        )

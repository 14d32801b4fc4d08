/*
 * Extension properties that read the fields of a RegisteredCellInfo from any CellInfoBase, giving
 * null, or false for isRegistered, for other subtypes. mcc and mnc are the cellSite latitude and
 * longitude as text, and cellName passes both to Network2.ofIntegers.
 */
package cell

import app.model.Network2
import cell3.formatCid

val CellInfoBase.registeredCell
    get() = when (this) {
        is RegisteredCellInfo -> primaryCell
        else -> null
    }

val CellInfoBase.secondaryCell
    get() = when (this) {
        is RegisteredCellInfo -> servingCell
        else -> null
    }

/**
 * Gives null both for other subtypes and when importedCid is null; otherwise formatCid combines
 * the cid with location and technology.
 */
val CellInfoBase.cellIdentifier
    get() = when (this) {
        is RegisteredCellInfo -> importedCid?.let { cid ->
            formatCid(
                cid,
                location,
                technology
            )
        }

        else -> null
    }

val CellInfoBase.neighbourCell
    get() = when (this) {
        is RegisteredCellInfo -> cellInfo
        else -> null
    }

/**
 * Gives an empty string when cellSite or its latitude is null; mnc does the same with longitude.
 */
val CellInfoBase.mcc
    get() = cellSite?.latitude?.toString() ?:""
val CellInfoBase.mnc
    get() = cellSite?.longitude?.toString() ?:""
/**
 * The !! throws when Network2.ofIntegers returns null. There is no fallback value.
 */
val CellInfoBase.cellName
    get() = Network2.ofIntegers(
        mcc,
        mnc
    )?.toPlmn("")!!

val CellInfoBase.servingCellInfo
    get() = when (this) {
        is RegisteredCellInfo -> servingCellInfo
        else -> null
    }

val CellInfoBase.isRegistered
    get() = when (this) {
        is RegisteredCellInfo -> registered
        else -> false
    }

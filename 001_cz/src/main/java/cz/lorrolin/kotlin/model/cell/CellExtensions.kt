/*
 * Turns an AbstractCell into display text and change flags. The imported-cid text and the changed
 * or unmatched flags come only from a SavedCell, and any other cell gets null or false.
 */
package cz.lorrolin.kotlin.model.cell

import cz.lorrolin.kotlin.model.Network2
import primitives.format

/**
 * Human readable imported cell identifier, only for [SavedCell].
 */
fun AbstractCell.formattedImportedCid() = if (this is SavedCell) {
    importedCidValue?.let {
        it.format(plmn, technology)
    }
} else null

/**
 * A missing position or coordinate yields an empty string, not null.
 */
fun AbstractCell.latitudeText() = position?.latitude?.toString().orEmpty()

fun AbstractCell.longitudeText() = position?.longitude?.toString().orEmpty()

fun AbstractCell.formattedPlmn() = Network2.fromCodes(mcc, mnc)?.formatPlmn("")!!

fun AbstractCell.isRncChangedCell() = if (this is SavedCell) isRncChanged else false

fun AbstractCell.isAreaChangedCell() = if (this is SavedCell) isAreaChanged else false

fun AbstractCell.isCodeChangedCell() = if (this is SavedCell) isCodeChanged else false

fun AbstractCell.isFrequencyChangedCell() = if (this is SavedCell) isFrequencyChanged else false

fun AbstractCell.isUnmatchedCell() = if (this is SavedCell) isUnmatched else false

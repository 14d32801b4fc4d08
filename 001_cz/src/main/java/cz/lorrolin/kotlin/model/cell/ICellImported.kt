/*
 * Compares a cell's current identity with the values it was imported with. Every change flag needs
 * hasImportedIdentity, so a cell with no imported values shows no change but still counts as
 * unmatched.
 */
package cz.lorrolin.kotlin.model.cell

import cz.lorrolin.netmonster.model.NetworkType
import primitives.createMeta3G
import primitives.format

interface ICellImported : ICellIdentity {

    val importedCidValue: Long?

    val importedAreaValue: Int?

    val importedCodeOrNull: Int?

    val importedFrequency: Long?

    val summary: String?
        get() = importedCidValue?.let {
            it.format(plmn, technology)
        }

    /**
     * Whether any imported identity value is present.
     */
    private val hasImportedIdentity: Boolean
        get() = importedCidValue != null ||
            importedAreaValue != null ||
            importedCodeOrNull != null ||
            importedFrequency != null

    val isUnmatched: Boolean
        get() = isRncChanged || isFrequencyChanged || isAreaChanged || isCodeChanged ||
            !hasImportedIdentity

    /**
     * UMTS only: derives the RNC from the imported cid using the same plmn and compares it with
     * the current RNC. A null imported cid gives false.
     */
    val isRncChanged: Boolean
        get() = hasImportedIdentity &&
            technology == NetworkType.UMTS &&
            importedCidValue?.let { createMeta3G(it, plmn) }
                ?.let { it.rncValue != meta3G?.rncValue } == true

    val isFrequencyChanged: Boolean
        get() = hasImportedIdentity && frequency != importedFrequency

    /**
     * This is nullable equality, so a present code against a null imported code counts as changed.
     * The frequency and area checks work the same way.
     */
    val isCodeChanged: Boolean
        get() = hasImportedIdentity && code != importedCodeOrNull

    val isAreaChanged: Boolean
        get() = hasImportedIdentity && area != importedAreaValue

}

package cz.lorrolin.kotlin.model.cell

import cz.lorrolin.kotlin.db.cell.normalizeTechnology
import cz.lorrolin.netmonster.model.NetworkType
import primitives.isValidCid
import primitives.isValidPhysicalId

/**
 * Cell that is being imported. Use [create] to get an instance with validated fields.
 */
data class ImportCell(
    override val id: Long?,
    override val mcc: Int?,
    override val mnc: Int?,
    override val technology: NetworkType,
    override val cid: Long?,
    override val area: Int?,
    override val code: Int?,
    override val frequency: Long?,
    val savedAt: Long?,
    override val positions: Positions
) : AbstractCell() {

    /**
     * Bad values become null instead of failing. id must be positive, mcc three digits, mnc
     * 0..999, area 0..65536. cid drops negatives, Long.MAX_VALUE and Int.MAX_VALUE, so 2147483647
     * becomes null. Checks use validationTechnology, while technology is stored unchanged.
     */
    companion object {

        /**
         * Creates [ImportCell], values that are out of range are replaced by null.
         */
        fun create(
            id: Long?,
            mcc: Int?,
            mnc: Int?,
            technology: NetworkType,
            cid: Long?,
            area: Int?,
            code: Int?,
            frequency: Long?,
            savedAt: Long?,
            positions: Positions,
            validationTechnology: NetworkType = normalizeTechnology(technology)
        ) = ImportCell(
            id = id?.takeIf { it in 1..Long.MAX_VALUE },
            mcc = mcc?.takeIf { it in 100..999 },
            mnc = mnc?.takeIf { it in 0..999 },
            technology = technology,
            cid = cid?.takeIf { it in 0 until Long.MAX_VALUE && it != Int.MAX_VALUE.toLong() },
            area = area?.takeIf { it in 0..65536 },
            code = code?.takeIf { it.isValidPhysicalId(validationTechnology) },
            frequency = frequency?.takeIf { it.isValidCid(validationTechnology) },
            savedAt = savedAt,
            positions = positions
        )

    }
}

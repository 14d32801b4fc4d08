package cell

import app.model.Operator
import cell.db.normalizeTechnology
import cell3.isInTechnologyRange
import cell3.isInRange
import cz.lorrolin.netmonster.model.Technology

data class ImportCell internal constructor(override val id: Long?, override val mcc: Int?, override val mnc: Int?, override val technology: Technology, override val cid: Long?, override val area: Int?, override val code: Int?, override val frequency: Long?, val savedAt: Long?, override val positions: CellPositions, override val operator: Operator? = null) : CellInfoBase() {

    /**
     * Only operator changes; the validated fields carry over as they are.
     */
    override fun withState(operator: Operator?) = copy(
        operator = operator
    )

    companion object {
        /**
         * Builds a cell from raw imported values; every value outside its valid range is replaced by null.
         */
        fun create(
            cellId: Long?,
            mcc: Int?,
            mnc: Int?,
            technology: Technology,
            cid: Long?,
            area: Int?,
            code: Int?,
            frequency: Long?,
            savedAt: Long?,
            positions: CellPositions,
            validationTechnology: Technology = normalizeTechnology(technology)
        ): ImportCell {
            // Besides negatives and Long.MAX_VALUE, cid also drops exactly 0x7FFFFFFF. Area keeps
            // 24 bits, 0 to 16777215. Code and frequency are checked against validationTechnology,
            // but the raw technology is stored. An id of 0 becomes null, and savedAt is
            // kept unchecked.
            return ImportCell(
                id = cellId?.takeIf { it in 1L..Long.MAX_VALUE },
                mcc = mcc?.takeIf { it in 100 until 1000 },
                mnc = mnc?.takeIf { it in 0 until 1000 },
                technology = technology,
                cid = cid?.takeIf { it in 0L until Long.MAX_VALUE && it != 0x7FFFFFFF.toLong() },
                area = area?.takeIf { it in 0..0x00FFFFFF },
                code = code?.takeIf { isInTechnologyRange(it, validationTechnology) },
                frequency = frequency?.takeIf { isInRange(it, validationTechnology) },
                savedAt = savedAt,
                positions = positions
            )
        }
    }

}

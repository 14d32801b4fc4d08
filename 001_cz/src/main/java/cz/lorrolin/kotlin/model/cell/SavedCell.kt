package cz.lorrolin.kotlin.model.cell

import cz.lorrolin.netmonster.model.NetworkType

/**
 * Saved cell with its imported values and known positions.
 */
data class SavedCell(

        override val id: Long?,

        override val mcc: Int?,

        override val mnc: Int?,

        override val technology: NetworkType,

        override val cid: Long?,

        override val area: Int?,

        override val code: Int?,

        override val frequency: Long?,

        override val importedCid: Long?,

        override val importedArea: Int?,

        override val importedCode: Int?,

        override val importedFrequency: Long?,

        val geoAttempted: Boolean,

        val lastCaught: Long,

        val nsaNrSummary: String?,

        val nsaNrLastCaught: Long?,

        override val positions: Positions

) : AbstractCell(), CellImported

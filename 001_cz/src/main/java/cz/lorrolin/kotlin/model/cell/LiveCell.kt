/*
 * Presents one cell by combining Android-reported data from source with an optional local cell
 * record. Most properties read the source directly, and several fall back to the local record when
 * the source value is null. Others pick a field by the local record's subtype through withLocal.
 * The confirmation flags require both sides to have a value before deferring to the default check
 * in Cell. The names list comes from the source's paired bands, or from the paired cells
 * otherwise.
 */
package cz.lorrolin.kotlin.model.cell

import carrier.CarrierInfo
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.netmonster.model.CellDetails
import cz.lorrolin.netmonster.model.CellType
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.model.Sibling
import identity.CellIdentity2

/**
 * Cell built from [source] data, completed by the [local] cell
 * where the source has no value
 */
data class LiveCell(
    val source: AndroidCell,
    val local: AbstractCell?,
    override val connection: CellType = source.connectionOverride,
    override val siblings: Sibling,
    override val pairedCells: List<LiveCell> = emptyList(),
    override val pairedBandwidths: List<Int> = emptyList()
) : Cell {

    override val location: CellIdentity2?
        get() = source.networkOverride

    override val code: Int
        get() = source.cellCode

    override val cellInfo: PlmnCode?
        get() = source.plmn

    override val networkType: NetworkType
        get() = source.technology

    override val signalInfo: CellDetails
        get() = source.signalValue

    /**
     * The source wins; when codeAlt is null the local code is used, e.g. codeAlt null and local
     * code 5 gives 5, and both missing gives null.
     */
    override val integerSource: Int?
        get() = source.codeAlt ?: local?.code

    /**
     * A DetailedLocalCell contributes primaryArea and a BasicLocalCell contributes area; a null or
     * other local gives null.
     */
    override val integerLocalB: Int?
        get() = withLocal({ it.primaryArea }, { it.area })

    override val primaryIntegerOrLocal: Int?
        get() = source.areaOverride ?: local?.area

    override val sourceInfo: CarrierInfo?
        get() = source.band

    override val bandInfo: Int?
        get() = source.bandwidth

    /**
     * Without a local record this returns a Positions with both values null rather than null.
     */
    override val operatorInfo: Positions
        get() = local?.operatorInfo ?: Positions(
            null, null
        )

    override val id: Long?
        get() = local?.id

    override val longSource: Long?
        get() = source.cidValue ?: local?.cid

    override val integerLocalA: Int?
        get() = withLocal({ it.primaryCode }, { it.code })

    override val longLocalE: Long?
        get() = withLocal({ it.primaryCid }, { it.cid })

    override val longLocalD: Long?
        get() = withLocal({ it.primaryFrequency }, { it.frequency })

    /**
     * Only a DetailedLocalCell yields a value, because no basic block is passed, so a
     * BasicLocalCell gives null.
     */
    override val detailedValue: Long?
        get() = withLocal(detailed = { it.detailValue })

    /**
     * Basic cells count as enabled, and a null or unknown local falls through to true, so only a
     * detailed cell with isEnabled false gives false.
     */
    override val isLocalEnabled: Boolean
        get() = withLocal({ it.isEnabled }, { true }) ?: true

    /**
     * If either the local record or the source value is missing, this short-circuits to false
     * before the inherited check runs.
     */
    override val isCodeConfirmed: Boolean
        get() = local != null && source.codeAlt != null && super.isCodeConfirmed

    override val isAreaConfirmed: Boolean
        get() = local != null && source.areaOverride != null && super.isAreaConfirmed

    override val isCidConfirmed: Boolean
        get() = local != null && source.cidValue != null && super.isCidConfirmed

    override val isFrequencyConfirmed: Boolean
        get() = local != null && source.frequencyValue != null && super.isFrequencyConfirmed

    /**
     * Runs [detailed] or [basic] depending on the type of [local],
     * null when [local] matches neither or the matching block is missing
     */
    private inline fun <T> withLocal(
        detailed: ((DetailedLocalCell) -> T)? = null,
        basic: ((BasicLocalCell) -> T)? = null
    ): T? = when (local) {
        is DetailedLocalCell -> detailed?.invoke(local)
        is BasicLocalCell -> basic?.invoke(local)
        else -> null
    }

    /**
     * Names of the paired bands of [source]; when there are none,
     * names taken from [pairedCells]
     */
    val names: List<String>
        get() = mutableListOf<String>().apply {
            // Source bands take precedence, and paired cells are read only when that list is
            // empty, so the two are never mixed.
            if (source.pairedLteBandsList.isNotEmpty()) {
                for (band in source.pairedLteBandsList) {
                    add(band.name)
                }
            } else {
                for (paired in pairedCells) {
                    // Paired cells with no sourceInfo or no name are skipped, so the result can be
                    // shorter than pairedCells.
                    paired.sourceInfo?.name?.let { add(it) }
                }
            }
        }
}

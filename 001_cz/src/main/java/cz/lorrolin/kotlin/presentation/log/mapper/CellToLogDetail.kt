/*
 * Turns one cell into the ordered rows of its log detail screen. The list opens with the header
 * from toLogDetail and a technology title. Then come the identifier rows that apply to the cell's
 * network type, the database band rows, one block per NSA NR cell, the operator block and the
 * first usable position. The three private row helpers share one rule: a saved cell whose value
 * conflicts with an imported one, with conflict highlighting on, shows both values through
 * buildStruckPair. Sections whose data is missing add no rows, and their titles are left out too.
 */
package cz.lorrolin.kotlin.presentation.log.mapper

import android.content.Context
import android.text.style.StrikethroughSpan
import androidx.annotation.StringRes
import androidx.core.text.buildSpannedString
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.model.cell.isNameObsolete
import cz.lorrolin.kotlin.model.cell.obsoleteNote
import cz.lorrolin.kotlin.util.appendAny
import cz.lorrolin.kotlin.util.appendStyled
import cz.lorrolin.kotlin.util.formatDateTime
import cz.lorrolin.kotlin.util.relativeSize
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.model.Provider
import cz.lorrolin.netmonster.utils.AppPreferences
import app.log.holder.LogPropertySingleHolder
import app.log.holder.LogPropertyTitleHolder
import app.log.model.Identifiable
import app.request.NsaNrCell
import java.util.Date

/**
 * Mapper that converts [AbstractCell] to a list of [Identifiable] rows of the log detail.
 */
object CellToLogDetail {

    fun createLogDetails(
        cell: AbstractCell,
        nsaNrCells: List<NsaNrCell>,
        provider: Provider?,
        context: Context,
        showHeaderTopDivider: Boolean
    ): List<Identifiable> = mutableListOf<Identifiable>().apply {
        // The header always comes first and the technology title second, even when the when branch
        // below adds no rows for the technology.
        add(cell.toLogDetail(context, showHeaderTopDivider))
        add(LogPropertyTitleHolder.Model(R.string.cell_technology))

        // Each branch lists the identifier, the area (LAC or TAC), the code and then the
        // frequency. A type with no branch adds nothing here, but the later sections still run.
        when (cell.technology) {
            NetworkType.GSM -> {
                cell.cid?.let { add(LogPropertySingleHolder.Model(R.string.cell_cid, it.toLong())) }
                cell.toLogDetailInt(R.string.cell_lac)?.let(::add)
                cell.toLogDetailCode(R.string.cell_bsic)?.let(::add)

                // The Frequency title is added only together with its row, so a cell without a
                // channel value gets no empty Frequency section.
                cell.toLogDetailLong(R.string.cell_arfcn)?.let {
                    add(LogPropertyTitleHolder.Model(R.string.cell_frequency))
                    add(it)
                }
            }
            NetworkType.TDSCDMA -> {
                cell.cid?.let { add(LogPropertySingleHolder.Model(R.string.cell_ci, it.toLong())) }
                cell.toLogDetailInt(R.string.cell_lac)?.let(::add)
                cell.toLogDetailCode(R.string.cell_cpid)?.let(::add)

                cell.toLogDetailLong(R.string.cell_uarfcn)?.let {
                    add(LogPropertyTitleHolder.Model(R.string.cell_frequency))
                    add(it)
                }
            }
            NetworkType.UMTS -> {
                cell.cid?.let {
                    // The non-null assertion requires getNameForCode to return a name whenever cid
                    // is set.
                    var rnc: CharSequence = cell.getNameForCode()!!
                    // The name is paired with the obsolete note only when both the name check and
                    // the preference agree. The assertion on obsoleteNote then requires a note
                    // whenever isNameObsolete is true.
                    if (isNameObsolete(cell) && AppPreferences.isHighlightConflicts) {
                        rnc = buildStruckPair(rnc, obsoleteNote(cell)!!)
                    }
                    add(LogPropertySingleHolder.Model(R.string.cell_ci, it.toLong()))
                    add(
                        LogPropertySingleHolder.Model(
                            R.string.cell_rnc,
                            rnc
                        )
                    )
                }

                cell.toLogDetailInt(R.string.cell_lac)?.let(::add)
                cell.toLogDetailCode(R.string.cell_psc)?.let(::add)

                cell.toLogDetailLong(R.string.cell_uarfcn)?.let {
                    add(LogPropertyTitleHolder.Model(R.string.cell_frequency))
                    add(it)
                }
            }
            NetworkType.LTE -> {
                // The CI and eNB rows are added together, so both appear or neither does.
                cell.cid?.let {
                    add(LogPropertySingleHolder.Model(R.string.cell_ci, it.toLong()))
                    add(LogPropertySingleHolder.Model(R.string.cell_enb, cell.getNameForCode()!!))
                }

                cell.toLogDetailInt(R.string.cell_tac)?.let(::add)
                cell.toLogDetailCode(R.string.cell_pci)?.let(::add)

                cell.toLogDetailLong(R.string.cell_earfcn)?.let {
                    add(LogPropertyTitleHolder.Model(R.string.cell_frequency))
                    add(it)
                }
            }
            NetworkType.NR -> {
                cell.cid?.let { add(LogPropertySingleHolder.Model(R.string.cell_cid, it.toLong())) }
                cell.cid?.let {
                    // A null provider passes a null length to getNameForCode, the same as a
                    // provider with no nrGnbLengthOrNull.
                    val gnb = cell.getNameForCode(provider?.nrGnbLengthOrNull)!!
                    add(LogPropertySingleHolder.Model(R.string.cell_gnb, gnb))
                }

                cell.toLogDetailInt(R.string.cell_tac)?.let(::add)
                cell.toLogDetailCode(R.string.cell_pci)?.let(::add)

                cell.toLogDetailLong(R.string.cell_arfcn)?.let {
                    add(LogPropertyTitleHolder.Model(R.string.cell_frequency))
                    add(it)
                }
            }
            NetworkType.CDMA -> {
                // CDMA reuses the generic fields: area becomes NID, cid becomes BID and code
                // becomes SID. It has no frequency section.
                cell.area?.let { add(LogPropertySingleHolder.Model(R.string.cell_nid, it.toInt())) }
                cell.cid?.let { add(LogPropertySingleHolder.Model(R.string.cell_bid, it.toLong())) }
                cell.toLogDetailCode(R.string.cell_sid)?.let(::add)
            }
            else -> Unit
        }

        cell.databaseEntry?.let {
            // Every type except GSM shows carrierId as a band row, while the name row below is
            // added for all types.
            if (cell.technology !== NetworkType.GSM) {
                it.carrierId?.let { channel ->
                    add(LogPropertySingleHolder.Model(R.string.cell_band, channel.toInt()))
                }
            }

            it.name?.let { name ->
                add(LogPropertySingleHolder.Model(R.string.cell_bandName, name))
            }
        }

        if (nsaNrCells.isNotEmpty()) {
            // Each NSA NR cell gets its own title followed by PCI, ARFCN and band (each only if
            // present) and a last caught time. Five cells give five such blocks in list order.
            nsaNrCells.forEach { data ->
                add(LogPropertyTitleHolder.Model(R.string.cell_listNsaNr))
                data.pciValue?.let { add(LogPropertySingleHolder.Model(R.string.cell_pci, it.toInt())) }
                data.arfcnValue?.let { add(LogPropertySingleHolder.Model(R.string.cell_arfcn, it.toInt())) }
                data.bandValue?.let { add(LogPropertySingleHolder.Model(R.string.cell_band, it.toInt())) }

                // lastCaughtValue is passed to Date as epoch milliseconds.
                val lastReceived = formatDateTime(
                    Date(data.lastCaughtValue)
                )
                add(LogPropertySingleHolder.Model(R.string.last_caught, lastReceived))
            }
        }

        // Provider
        cell.cellModel?.let { plmn ->
            add(LogPropertyTitleHolder.Model(R.string.cell_operator))
            // formatPlmn is given a space separator, so the codes show split by a space.
            add(
                LogPropertySingleHolder.Model(
                    R.string.cell_network,
                    plmn.formatPlmn(separator = " ")
                )
            )

            // The operator name row needs both a provider and its longNameAndIso. Without them the
            // block holds only the network row.
            provider?.longNameAndIso?.let {
                add(LogPropertySingleHolder.Model(R.string.cell_operator_name, it))
            }
        }

        // Position
        cell.positions.firstOrNull { it.toCoordinates() != null }?.let {
            add(LogPropertyTitleHolder.Model(R.string.settings_globals_location))
            // Only the first position with non-null toCoordinates() is used. The assertions
            // require its latitude and longitude values to be set for such a position.
            add(LogPropertySingleHolder.Model(R.string.cell_latitude, it.latitudeValue!!))
            add(LogPropertySingleHolder.Model(R.string.cell_longitude, it.longitudeValue!!))

            // Accuracy is converted to Int and kept only if positive, so 12.7 gives the row "12"
            // plus the R.string.m unit, and 0 gives no row.
            it.accuracyValue?.toInt()?.takeIf { e -> e > 0 }?.let { e ->
                add(LogPropertySingleHolder.Model(R.string.cell_accuracy, "$e ${context.getString(R.string.m)}"))
            }
        }
    }

    /**
     * Area row; a saved cell with a conflicting imported area shows it struck through
     * when conflicts are highlighted
     */
    private fun AbstractCell.toLogDetailInt(@StringRes nameRes: Int): Identifiable? {
        // Gives null when area is null, so callers add nothing. Example: saved unknown cell, area
        // 1234, imported area 1200, highlighting on, gives "1234 1200" with 1200 struck through.
        return area?.toInt()?.let { _area ->
            val b = if (this is SavedCell && isUnknown && AppPreferences.isHighlightConflicts) {
                buildStruckPair(_area, importedAreaValue)
            } else {
                _area.toString()
            }
            LogPropertySingleHolder.Model(nameRes, b)
        }
    }

    /**
     * Same as [toLogDetailInt]
     */
    private fun AbstractCell.toLogDetailLong(@StringRes nameRes: Int): Identifiable? {
        // Reads cellId. A saved cell flagged isImportedCid with highlighting on pairs it with
        // importedFrequency as the struck part.
        return cellId?.toLong()?.let { _cid ->
            val b = if (this is SavedCell && isImportedCid && AppPreferences.isHighlightConflicts) {
                buildStruckPair(_cid, importedFrequency)
            } else {
                _cid.toString()
            }
            LogPropertySingleHolder.Model(nameRes, b)
        }
    }

    /**
     * Same as [toLogDetailInt]
     */
    private fun AbstractCell.toLogDetailCode(@StringRes nameRes: Int): Identifiable? {
        // Reads code. A saved cell flagged isImportedCode with highlighting on pairs it with
        // importedCodeOrNull as the struck part.
        return code?.toInt()?.let { _code ->
            val b = if (this is SavedCell && isImportedCode && AppPreferences.isHighlightConflicts) {
                buildStruckPair(_code, importedCodeOrNull)
            } else {
                _code.toString()
            }
            LogPropertySingleHolder.Model(nameRes, b)
        }
    }

    /**
     * A null after gives just before, with no space and no span, so a missing imported value looks
     * like an unflagged row.
     */
    private fun buildStruckPair(before: Any, after: Any?) = buildSpannedString {
        appendAny(before)
        if (after != null) {
            append(' ')
            // Only the second value gets the strikethrough and relativeSize(12) spans, so the
            // current value keeps normal styling.
            appendStyled(after, StrikethroughSpan(), relativeSize(12))
        }
    }

}

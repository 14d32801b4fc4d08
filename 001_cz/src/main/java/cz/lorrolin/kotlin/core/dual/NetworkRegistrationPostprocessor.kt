/*
 * Uses the platform's per-subscription registration info (API R and later) to check whether the
 * two current main cells are attributed to the right subscriptions. findRegistrationProblem reads
 * the service state for each cell's cellCode and reduces each to a single LTE Hint. It then
 * compares each cell's PLMN and band against the hints. The result is Lowest when both cells look
 * consistent, Subscription naming the other cell when only one does, and Highest when neither
 * does.
 */
package cz.lorrolin.kotlin.core.dual

import core.priority.Priority
import core.priority.Priority.Subscription
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telephony.CellIdentityLte
import android.telephony.NetworkRegistrationInfo
import cz.lorrolin.kotlin.model.Network2
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.model.cell.AndroidCell
import cz.lorrolin.netmonster.core.util.intInClosedRangeOrNull
import v2.CellReader

@TargetApi(Build.VERSION_CODES.R)
internal class NetworkRegistrationPostprocessor(val context: Context) {

    /**
     * LTE registration data for one subscription; earfcn is null outside 1..262143.
     */
    private data class Hint(
        val plmn: PlmnCode,
        val tac: Int?,
        val earfcn: Int?,
        val cid: Long
    )

    // A hint is produced only when exactly one LTE registration yields a valid PLMN
    private fun findSingleHint(list: List<NetworkRegistrationInfo>?) = list?.mapNotNull { info ->
        when (val  cid = info.cellIdentity) {
            is CellIdentityLte -> {
                // Identities whose MCC and MNC strings don't form a PLMN are dropped before
                // counting.
                Network2.fromStrings(cid.mccString, cid.mncString)?.let { plmn ->
                    Hint(plmn, cid.tac, cid.earfcn.intInClosedRangeOrNull(1L..262143L), cid.ci.toLong())
                }
            }
            else -> null
        }
    }
        ?.toList()
        ?.let {
            // Zero or several usable LTE entries give null, for example two LTE registrations in
            // the list.
            if (it.size == 1) {
                it.single()
            } else {
                null
            }
        }


    /**
     * Consistent when the PLMNs match, the cell has no PLMN, or the MCCs differ, so only the same
     * MCC with a different MNC fails.
     */
    private fun isPlmnConsistent(cellInfo: AndroidCell, hint: Hint): Boolean {
        return hint.plmn == cellInfo.plmn || cellInfo.plmn == null || hint.plmn.mcc != cellInfo.plmn?.mcc
    }

    /**
     * A conflict is reported only for a hint on the cell's own PLMN whose earfcn differs from the
     * cell's band number, including when exactly one of them is null.
     */
    private fun isHintConflicting(cellInfo: AndroidCell, hint: Hint): Boolean {
        // REG is for same PLMN
        return hint.plmn == cellInfo.plmn &&
            ((cellInfo.band?.bandNumber == null && hint.earfcn != null) || (cellInfo.band?.bandNumber != null && hint.earfcn == null) || cellInfo.band?.bandNumber != hint.earfcn)
        && hint.plmn == cellInfo.plmn
    }

    fun findRegistrationProblem(currentMain: List<AndroidCell>): Priority {
        return if (currentMain.size == 2) {
            val cell1 = currentMain[0]
            val cell2 = currentMain[1]

            // Both cells on one subscription give nothing to cross-check.
            if (cell1.cellCode == cell2.cellCode) {
                return Priority.Lowest
            }

            val reg1 = CellReader.readServiceState(context, cell1.cellCode).serviceState?.networkRegistrationInfoList
            val reg2 = CellReader.readServiceState(context, cell2.cellCode).serviceState?.networkRegistrationInfoList

            val hint1 = reg1?.let { findSingleHint(it) }
            val hint2 = reg2?.let { findSingleHint(it) }

            // A single hint is needed from each subscription; otherwise nothing is reported.
            if (hint1 == null || hint2 == null) {
                Priority.Lowest
            } else {
                val areSame = hint1.plmn == hint2.plmn
                // Each cell is checked against its own hint for PLMN and against the other
                // subscription's hint for conflict.
                val is1Valid = isPlmnConsistent(cell1, hint1) && !isHintConflicting(cell1, hint2)
                val is2Valid = isPlmnConsistent(cell2, hint2) && !isHintConflicting(cell2, hint1)

                when {
                    // Equal hint PLMNs cannot tell the subscriptions apart, so this also gives
                    // Lowest.
                    areSame || is1Valid && is2Valid -> Priority.Lowest
                    is1Valid -> Subscription(cell2.cellCode)
                    is2Valid -> Subscription(cell1.cellCode)
                    else -> Priority.Highest
                }
            }
        } else {
            Priority.Lowest
        }
    }

}

/*
 * Looks for signs that the two main cells have swapped or mixed identities, comparing the current
 * pair with each other and with the previous LiveCell snapshots. findIdentityProblems matches
 * previous cells to current ones by cellCode. It then either runs the frequency check for a lone
 * current cell or runs four pairwise checks and keeps the highest Priority. checkCidChange names
 * the subscription whose cell lacks a cid, while the other checks turn a boolean condition into a
 * Priority.
 */
package cz.lorrolin.kotlin.core.dual

import core.priority.Priority
import core.priority.Priority.Lowest
import core.priority.Priority.Subscription
import priority.toPriority
import cz.lorrolin.kotlin.model.cell.AndroidCell
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.netmonster.model.CellDetails

internal class CommonIdentityProblemsPostprocessor {

    /**
     * True only when rssi, rsrp and rsrq are all equal, so two identities with all values null
     * also count as the same.
     */
    private fun sameNetworkIdentity(identity1: CellDetails, identity2: CellDetails): Boolean {
        return !(identity1.rssi != identity2.rssi || identity1.rsrp != identity2.rsrp || identity1.rsrq != identity2.rsrq)
    }

    /**
     * Applies only when codeAlt matches. If exactly one cell has a cid, the one without it is
     * reported; for example, cid 5 against null yields Subscription for cell2. Both set or both
     * null give Lowest.
     */
    private fun checkCidChange(cell1: AndroidCell, cell2: AndroidCell): Priority {
        return if (cell1.codeAlt == cell2.codeAlt) {
            if (cell1.cidValue != null && cell2.cidValue == null) {
                Subscription(cell2.cellCode)
            } else if (cell2.cidValue != null && cell1.cidValue == null) {
                Subscription(cell1.cellCode)
            } else {
                Lowest
            }
        } else {
            Lowest
        }
    }

    /**
     * Condition: the PLMNs differ while cid and areaOverride match but codeAlt differs.
     */
    private fun checkPlmnChange(cell1: AndroidCell, cell2: AndroidCell) =
        (cell1.plmn != cell2.plmn && cell1.cidValue == cell2.cidValue && cell1.areaOverride == cell2.areaOverride && cell1.codeAlt != cell2.codeAlt).toPriority()

    /**
     * Condition: both cells have a cid and share PLMN, band and codeAlt, yet their cids differ.
     */
    private fun checkLacChange(cell1: AndroidCell, cell2: AndroidCell) =
        (cell1.cidValue != null && cell2.cidValue != null && cell1.plmn == cell2.plmn && cell1.band == cell2.band && cell1.codeAlt == cell2.codeAlt && cell1.cidValue != cell2.cidValue).toPriority()

    /**
     * Needs differing PLMN with equal cid, areaOverride, codeAlt and band, and signals either
     * equal or with exactly one empty. Both previous snapshots must also exist with different
     * cids.
     */
    private fun checkTacChange(cell1: AndroidCell, cell2: AndroidCell, last1: LiveCell?, last2: LiveCell?) =
        (cell1.plmn != cell2.plmn &&
                cell1.cidValue == cell2.cidValue &&
                cell1.areaOverride == cell2.areaOverride &&
                cell1.codeAlt == cell2.codeAlt &&
                cell1.band == cell2.band &&
                (hasOneEmptyIdentity(
                    cell1.signalValue,
                    cell2.signalValue
                ) || sameNetworkIdentity(cell1.signalValue, cell2.signalValue)) &&
                last1 != null && last2 != null && last1.cidValue != last2.cidValue).toPriority()


    /**
     * Fires when the current cell carries the other slot's previous cid or band (stored as
     * sourceInfo) instead of its own previous one.
     */
    private fun checkFrequencyChange(cell1: AndroidCell, last1: LiveCell?, last2: LiveCell?): Priority {
        return if (last1 != null && last2 != null) {
            ((cell1.cidValue == last2.cidValue && cell1.cidValue != last1.cidValue) ||
                    (cell1.band != null && last2.sourceInfo != null && last1.sourceInfo != null && cell1.band == last2.sourceInfo && cell1.band != last1.sourceInfo)).toPriority()
        } else {
            Lowest
        }
    }

    private fun isEmptyIdentity(identity: CellDetails) = identity.rssi == null && identity.rsrp == null && identity.rsrq == null
    private fun hasOneEmptyIdentity(identity1: CellDetails, identity2: CellDetails) =
        (isEmptyIdentity(identity1) && !isEmptyIdentity(identity2)) || (!isEmptyIdentity(identity1) && isEmptyIdentity(
            identity2
        ))

    fun findIdentityProblems(currentMain: List<AndroidCell>, lastMain: List<LiveCell>): Priority {
        // Runs when either list holds exactly two cells; any other size gives Lowest.
        return if (currentMain.size == 2 || lastMain.size == 2) {
            val cell1 = currentMain.getOrNull(0)
            val cell2 = currentMain.getOrNull(1)
            val last1 = lastMain.find { cell1 != null && it.cellCode == cell1.cellCode }
            // With no second current cell, last2 falls back to the first previous cell whose
            // cellCode differs from cell1's.
            val last2 = lastMain.find { if (cell2 != null) it.cellCode == cell2.cellCode else cell1 != null && it.cellCode != cell1.cellCode }

            if (cell1 == null || cell2 == null) {
                if (cell1 == null) {
                    Lowest
                } else {
                    checkFrequencyChange(cell1, last1, last2)
                }
            } else {
                // maxBy uses Priority's ordering, and the list always has four entries.
                listOf(
                    checkCidChange(cell1, cell2),
                    checkPlmnChange(cell1, cell2),
                    checkLacChange(cell1, cell2),
                    checkTacChange(cell1, cell2, last1, last2)
                ).maxBy { it }
            }
        } else {
            return Lowest
        }
    }
}

/*
 * Picks a SubscriptionKey for the current main cells by running heuristic checks that compare cell
 * identity fields, sometimes against the cells of the previous round. postprocess first pairs each
 * previous LiveCell with a current AndroidCell by subscription ID. With two current cells it takes
 * the largest of four check results; with one it uses only the registration check. Most checks
 * turn a boolean condition into a key through ModeFactory.select, while checkIdentityChange
 * returns a concrete subscription ID itself. The class holds no state, so its methods can be
 * called in any order.
 */
package ao

import app.mode.ModeFactory
import app.mode.SubscriptionKey
import cell.AndroidCell
import cell.LiveCell
import cz.lorrolin.netmonster.model.CellIdentityParts

class CommonIdentityProblemsPostprocessor {

    fun postprocess(
        currentMain: List<AndroidCell>,
        lastMain: List<LiveCell>,
    ): SubscriptionKey {
        // The guard joins with &&, so work goes on when either list has exactly two entries. For
        // example, one current cell and two previous ones reach the registration check. With three
        // current cells and two previous ones, only the first two current cells are used. If there
        // are no current cells, current0 is null and the result falls through to NONE.
        if (currentMain.size != 2 && lastMain.size != 2) {
            return SubscriptionKey.NoSubscription.NONE
        }

        val current0 = currentMain.getOrNull(0)
        val current1 = currentMain.getOrNull(1)

        // Previous cells are paired with current ones by subscription ID; with one current cell,
        // last1 is the other previous cell. When nothing matches the result is null, which the
        // checks treat as unknown.
        val last0 = lastMain.find { it.source.subscriptionId == current0?.subscriptionId }
        val last1 = if (current1 != null) {
            lastMain.find { it.source.subscriptionId == current1.subscriptionId }
        } else {
            lastMain.find { it !== last0 }
        }

        // The largest result wins, using SubscriptionKey's own ordering, so any single check that
        // fires can outrank the others.
        return if (current0 != null && current1 != null) {
            listOf(
                checkIdentityChange(current0, current1),
                checkCellChange(current0, current1),
                checkSameCellChanged(current0, current1),
                checkNetworkChange(current0, current1, last0, last1),
            ).max()
        } else if (current0 != null) {
            listOf(
                checkRegistrationChange(
                    current0,
                    last0,
                    last1,
                )
            ).max()
        } else {
            SubscriptionKey.NoSubscription.NONE
        }
    }

    fun checkRegistrationChange(
        cell: AndroidCell,
        last0: LiveCell?,
        last1: LiveCell?,
    ): SubscriptionKey {
        if (last0 != null && last1 != null) {
            // This is true when the cell now carries the CID that the other subscription had
            // before, but not its own previous CID. For example, cell 100, last1 100 and last0 200
            // gives true. Two null CIDs count as equal here.
            val sameCidAsOther = cell.cid == last1.cid && cell.cid != last0.cid

            val band = cell.band
            val last1Band = last1.source.band
            val last0Band = last0.source.band
            // The band comparison only counts when all three bands are known, so a missing band
            // can never trigger it.
            val sameBandAsOther = band != null && last1Band != null && last0Band != null && band == last1Band && band != last0Band

            return ModeFactory.select(sameCidAsOther || sameBandAsOther)
        } else {
            return SubscriptionKey.NoSubscription.NONE
        }
    }

    fun checkNetworkChange(
        cell0: AndroidCell,
        cell1: AndroidCell,
        last0: LiveCell?,
        last1: LiveCell?,
    ): SubscriptionKey {
        // The two cells must differ only in PLMN, with equal CID, area, code and band. Their
        // signal parts must either switch between empty and present or share the same MCC, MNC and
        // cell ID. Both previous cells must also be known and must have had different CIDs.
        val applicable =
            cell0.plmn != cell1.plmn &&
                    cell0.cid == cell1.cid &&
                    cell0.area == cell1.area &&
                    cell0.code == cell1.code &&
                    cell0.band == cell1.band &&
                    (
                            isPlmnPresenceChanged(cell0.signal, cell1.signal) ||
                                    isSameIdentity(cell0.signal, cell1.signal)
                            ) &&
                    last0 != null && last1 != null &&
                    last0.cid != last1.cid

        return ModeFactory.select(applicable)
    }

    fun checkIdentityChange(
        cell0: AndroidCell,
        cell1: AndroidCell,
    ): SubscriptionKey {
        // When the codes match, the cell that lacks a CID decides the result. For example, cell0
        // with CID 5 and cell1 with a null CID returns cell1's subscription. When both CIDs are
        // null, or both are present, the result is NONE.
        if (cell0.code != cell1.code) {
            return SubscriptionKey.NoSubscription.NONE
        }
        return if (cell0.cid != null && cell1.cid == null) {
            return SubscriptionKey.SubscriptionId(cell1.subscriptionId)
        } else if (cell1.cid != null && cell0.cid == null) {
            return SubscriptionKey.SubscriptionId(cell0.subscriptionId)
        } else {
            return SubscriptionKey.NoSubscription.NONE
        }
    }

    fun checkSameCellChanged(
        cell0: AndroidCell,
        cell1: AndroidCell,
    ): SubscriptionKey {
        // The two CIDs must be non-null and different, while PLMN, band and code are the same.
        val applicable =
            // makes no sense to inspect missing CIDs
            cell0.cid != null && cell1.cid != null &&
                    cell0.plmn == cell1.plmn &&
                    cell0.band == cell1.band &&
                    cell0.code == cell1.code &&
                    cell0.cid != cell1.cid

        return ModeFactory.select(applicable)
    }

    fun checkCellChange(
        cell0: AndroidCell,
        cell1: AndroidCell,
    ): SubscriptionKey {
        val applicable =
            // PLMN differs
            cell0.plmn != cell1.plmn &&
                    // but same CID
                    cell0.cid == cell1.cid &&
                    // and same LAC
                    cell0.area == cell1.area &&
                    // but code differs
                    cell0.code != cell1.code
        return ModeFactory.select(applicable)
    }

    fun isSameIdentity(first: CellIdentityParts, second: CellIdentityParts): Boolean {
        return first.mcc == second.mcc &&
                first.mnc == second.mnc &&
                first.cellId == second.cellId
    }

    fun isEmptyPlmn(cell: CellIdentityParts):Boolean  {
        // A part counts as empty only when MCC, MNC and cell ID are all null. A part with just one
        // of them set is not empty.
        return cell.mcc == null &&  cell.mnc == null && cell.cellId == null
    }

    /**
     * checks situation:
     *
     * A   B
     * P   -
     * -   P
     *
     * where
     * P = PLMN
     * - = null's
     *
     * returns `true` if PLMN presence changed to or from null.
     */
    fun isPlmnPresenceChanged(oldCell: CellIdentityParts, newCell: CellIdentityParts): Boolean {
        return (
                isEmptyPlmn(oldCell) && !isEmptyPlmn(newCell)
                ) ||
                (!isEmptyPlmn(oldCell) && isEmptyPlmn(newCell))
    }
}

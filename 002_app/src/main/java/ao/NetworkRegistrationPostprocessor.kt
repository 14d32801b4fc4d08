/*
 * Works out which of two subscriptions the current cells belong to by reading each subscription's
 * service state through the held Context. Each state's registration list is reduced to a single
 * LTE Hint made of PLMN, TAC, EARFCN and CI. Each cell is then checked against its own hint and
 * against the other subscription's hint. postprocess needs exactly two cells with different
 * subscription IDs and two usable hints; otherwise it returns NONE.
 */
package ao

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telephony.CellIdentityLte
import android.telephony.NetworkRegistrationInfo
import app.model.Network2
import app.model.Plmn
import app.mode.SubscriptionKey
import cell.AndroidCell
import ss.NumberConverter
import environment.CellEnvironment

/**
 * Postprocessor that inspects LTE network registration info from ServiceState
 * to resolve which subscription the cells belong to.
 */
@TargetApi(Build.VERSION_CODES.R)
class NetworkRegistrationPostprocessor(val context: Context) {

    /**
     * Builds a hint from LTE registration info.
     *
     * Returns null unless exactly one distinct hint could be built.
     */
    fun buildHint(list: List<NetworkRegistrationInfo>?): Hint? {
        // Entries that are not LTE, or whose PLMN cannot be built, are dropped. Equal hints
        // collapse through data-class equality. An empty list, or two or more distinct hints,
        // gives null.
        return list?.mapNotNull {
            val cid = it.cellIdentity
            if (cid is CellIdentityLte) {
                val plmn = Network2.ofStrings(cid.mccString, cid.mncString)

                if (plmn != null) {
                    return@mapNotNull Hint(
                        plmn = plmn,
                        tac = cid.tac,
                        // keeps EARFCN only within the valid LTE range
                        earfcn = NumberConverter.inRangeOrNull(
                            cid.earfcn,
                            (1L..0x3FFFFL)
                        ),
                        cid = cid.ci.toLong(),
                    )
                }

            }
            return@mapNotNull null
        }?.distinct()?.takeIf { it.size == 1 }?.first()
    }

    /**
     * This is false only when the cell has a PLMN that differs from the hint's but shares its MCC.
     * For example, cell 230/01 with hint 230/02 gives false, while hint 262/01 or a null cell PLMN
     * gives true.
     */
    fun isDifferentCell(cell: AndroidCell, hint: Hint): Boolean {
        val plmn = cell.plmn
        return hint.plmn == plmn ||
                plmn == null || hint.plmn.mcc != plmn.mcc
    }

    /**
     * The PLMNs must match. The band size is then compared with the EARFCN, and it fails only when
     * both are known and differ. If either one is null, or both are, it passes.
     */
    fun isSameLocation(cell: AndroidCell, hint: Hint): Boolean {
        return (hint.plmn == cell.plmn) &&
                ((cell.band?.size == null && hint.earfcn != null) ||
                        (cell.band?.size != null && hint.earfcn == null) ||
                        (cell.band?.size == hint.earfcn))
    }

    fun postprocess(currentMain: List<AndroidCell>): SubscriptionKey {
        if (currentMain.size != 2) {
            return SubscriptionKey.NoSubscription.NONE
        }

        val cell0 = currentMain[0]
        val cell1 = currentMain[1]

        // both cells belong to the same subscription, nothing to resolve
        if (cell0.subscriptionId == cell1.subscriptionId) {
            return SubscriptionKey.NoSubscription.NONE
        }

        val serviceState0 = CellEnvironment.stateOf(
            context,
            cell0.subscriptionId,
        )

        val info0 =
            serviceState0.serviceState?.networkRegistrationInfoList

        val serviceState1 = CellEnvironment.stateOf(
            context,
            cell1.subscriptionId,
        )

        val info1 =
            serviceState1.serviceState?.networkRegistrationInfoList

        val hint0 = info0?.let { buildHint(it) }
        val hint1 = info1?.let { buildHint(it) }

        if (hint0 != null && hint1 != null) {
            val plmnEquals =
                hint0.plmn == hint1.plmn

            // Cell0 is flagged when it passes the check against its own hint and does not sit at
            // the location given by the other subscription's hint.
            val differentPlmn0Here =
                isDifferentCell(
                    cell0,
                    hint0
                ) && !isSameLocation(
                    cell0,
                    hint1
                )
            val differentPlmn1Here =
                isDifferentCell(
                    cell1,
                    hint1
                ) && !isSameLocation(
                    cell1,
                    hint0
                )

            // If both hints share a PLMN, or both cells are flagged, nothing is resolved. If only
            // one cell is flagged, the other cell's subscription is returned. If neither is
            // flagged, the result is ALL.
            if (plmnEquals || (differentPlmn0Here && differentPlmn1Here)) {
                return SubscriptionKey.NoSubscription.NONE
            } else if (differentPlmn0Here) {
                return SubscriptionKey.SubscriptionId(cell1.subscriptionId)
            } else if (differentPlmn1Here) {
                return SubscriptionKey.SubscriptionId(cell0.subscriptionId)
            } else {
                return SubscriptionKey.AnySubscription.ALL
            }
        }

        return SubscriptionKey.NoSubscription.NONE
    }

    /**
     * Data-class equality over all four fields is what lets distinct() in buildHint merge
     * duplicate registrations.
     */
    data class Hint(
        val plmn: Plmn,
        val tac: Int?,
        val earfcn: Int?,
        val cid: Long,
    )
}

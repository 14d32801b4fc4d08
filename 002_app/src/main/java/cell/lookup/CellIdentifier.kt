/*
 * Builds SQL selection strings and matching argument arrays for looking up a cell by primary id,
 * secondary code or frequency. Each subclass computes its clauses once, at construction. When a
 * network is present, the clause gains mcc and mnc filters and the argument array lists them
 * first, so the positional placeholders and the values stay aligned.
 */
package cell.lookup

import app.model.Plmn
import cz.lorrolin.netmonster.model.Technology

sealed class CellIdentifier {

    /**
     * A primary cell identifier
     */
    data class CidIdentifier(
        val technology: Technology,
        val cid: Long,
        val nid: Int,
        val network: Plmn?,
    ) : CellIdentifier() {
        val technologyName = technology.id().toString()
        val mcc = network?.mcc
        val mnc = network?.mnc

        /**
         * Placeholders are positional, so whereArgs must list its values in exactly this order.
         */
        val whereClause = if (network != null) {
            "mcc = ? AND mnc = ? AND ci = ? AND technology = ?"
        } else {
            "ci = ? AND technology = ?"
        }

        /**
         * Inside this branch the network is non-null, so mcc and mnc come from it rather than
         * being null.
         */
        val whereArgs = if (network != null) {
            arrayOf(
                mcc.toString(), mnc.toString(),
                cid.toString(), technologyName
            )
        } else {
            arrayOf(cid.toString(), technologyName)
        }

        /**
         * Matches nid against the area column and ignores the network, so it still works when the
         * network is null.
         */
        val areaWhere = "area = ? AND ci = ? AND technology = ?"
        val areaArgs = arrayOf(nid.toString(), cid.toString(), technologyName)
    }

    /**
     * A secondary cell code, optionally scoped to a network.
     */
    data class CodeIdentifier(
        val technology: Technology,
        val code: Int,
        val network: Plmn?,
    ) : CellIdentifier() {
        val technologyName = technology.id().toString()
        val mcc = network?.mcc
        val mnc = network?.mnc

        /**
         * Unlike filterWhere, this ignores the instance's own technology and matches rows of
         * either GSM or UMTS.
         */
        val whereClause = if (network != null) {
            "mcc = ? AND mnc = ? AND code = ? AND (technology = ? OR technology = ?)"
        } else {
            "code = ? AND (technology = ? OR technology = ?)"
        }

        val whereArgs = if (network != null) {
            arrayOf(
                network.mcc.toString(), network.mnc.toString(),
                code.toString(), Technology.GSM.id().toString(),
                Technology.UMTS.id().toString()
            )
        } else {
            // With no network, code 1234 yields ["1234", GSM id, UMTS id]: three values for three
            // placeholders.
            arrayOf(
                code.toString(), Technology.GSM.id().toString(),
                Technology.UMTS.id().toString()
            )
        }

        /**
         * A narrower variant tied to this instance's technology, for filtering to a single radio
         * type.
         */
        val filterWhere = if (network != null) {
            "mcc = ? AND mnc = ? AND code = ? AND technology = ?"
        } else {
            "code = ? AND technology = ?"
        }

        val filterArgs = if (network != null) {
            arrayOf(mcc.toString(), mnc.toString(), code.toString(), technologyName)
        } else {
            arrayOf(code.toString(), technologyName)
        }
    }

    /**
     * A cell frequency, optionally scoped to a network.
     */
    data class FrequencyIdentifier(
        val technology: Technology,
        val frequency: Long,
        val network: Plmn?,
    ) : CellIdentifier() {
        val technologyName = technology.id().toString()
        val mcc = network?.mcc
        val mnc = network?.mnc

        /**
         * Follows the same optional-network pattern as the other identifiers, keyed on frequency.
         */
        val whereClause = if (network != null) {
            "mcc = ? AND mnc = ? AND frequency = ? AND technology = ?"
        } else {
            "frequency = ? AND technology = ?"
        }

        val whereArgs = if (network != null) {
            arrayOf(mcc.toString(), mnc.toString(), frequency.toString(), technologyName)
        } else {
            arrayOf(frequency.toString(), technologyName)
        }
    }
}

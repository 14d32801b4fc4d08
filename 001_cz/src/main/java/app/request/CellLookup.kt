/*
 * Builds SQL-style filter strings with ? placeholders, each paired with an argument array, for
 * looking up cells by identifier, code or frequency. Each subclass computes its strings once, in
 * init, from its constructor values. When a network is given the filters add mcc and mnc
 * conditions; otherwise they match on the remaining columns alone. Each args array lines up,
 * position by position, with the placeholders in its where string.
 */
package app.request

import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.netmonster.model.NetworkType

/**
 * Because the class is sealed, the nested data classes are the only lookup kinds, so a when over a
 * CellLookup can cover all of them without an else branch.
 */
sealed class CellLookup {

    ////////////////////////////////////////////////////////////////////////
    ///////////////////////////////// Subclasses  /////////////////////////
    //////////////////////////////////////////////////////////////////////


    data class CellIdentifier(
        val technology: NetworkType,
        val cid: Long,
        val nid: Int,
        val network: PlmnCode?,
    ) : CellLookup() {

        /**
         * Every argument array holds strings, so the technology id is turned into text once and
         * reused.
         */
        val technologyCode: String = "${technology.id}"
        val mcc: String? = network?.operatorName
        val mnc: String? = network?.plmnString
        val cellWhere: String
        val cellArgs: Array<String?>
        val areaWhere: String = "area = ? AND ci = ? AND technology = ?"
        /**
         * The area filter ignores network: for nid 5 and cid 1234 it yields 5, 1234 and the
         * technology code, matching the three placeholders in order.
         */
        val areaArgs: Array<String?> = arrayOf("$nid", "$cid", technologyCode)

        init {
            if (network != null) {
                cellWhere = "mcc = ? AND mnc = ? AND ci = ? AND technology = ?"
                cellArgs = arrayOf("$mcc", "$mnc", "$cid", technologyCode)
            } else {
                cellWhere = "ci = ? AND technology = ?"
                cellArgs = arrayOf("$cid", technologyCode)
            }
        }
    }


    data class Code(
        val technology: NetworkType,
        val code: Int,
        val network: PlmnCode?,
    ) : CellLookup() {

        val technologyCode: String = "${technology.id}"
        val mcc: String? = network?.operatorName
        val mnc: String? = network?.plmnString
        val codeWhere: String
        val codeArgs: Array<String?>
        val technologyWhere: String
        val technologyArgs: Array<String?>

        init {
            if (network != null) {
                // matches the code in either GSM or UMTS records
                codeWhere = "mcc = ? AND mnc = ? AND code = ? AND (technology = ? OR technology = ?)"
                // This pair does not use the lookup's own technology; its last two arguments are
                // the GSM and UMTS ids.
                codeArgs = arrayOf(network.operatorName, network.plmnString, "$code", "${NetworkType.GSM.id}", "${NetworkType.UMTS.id}")

                // Unlike the pair above, this filter is limited to the requested technology.
                technologyWhere = "mcc = ? AND mnc = ? AND code = ? AND technology = ?"
                technologyArgs = arrayOf("$mcc", "$mnc", "$code", technologyCode)
            } else {
                codeWhere = "code = ? AND (technology = ? OR technology = ?)"
                codeArgs = arrayOf("$code", "${NetworkType.GSM.id}", "${NetworkType.UMTS.id}")

                technologyWhere = "code = ? AND technology = ?"
                technologyArgs = arrayOf("$code", technologyCode)
            }
        }
    }


    data class Frequency(
        val technology: NetworkType,
        val frequency: Long,
        val network: PlmnCode?,
    ) : CellLookup() {

        val technologyCode: String = "${technology.id}"
        val mcc: String? = network?.operatorName
        val mnc: String? = network?.plmnString
        val frequencyWhere: String
        val frequencyArgs: Array<String?>

        init {
            if (network != null) {
                frequencyWhere = "mcc = ? AND mnc = ? AND frequency = ? AND technology = ?"
                frequencyArgs = arrayOf("$mcc", "$mnc", "$frequency", technologyCode)
            } else {
                frequencyWhere = "frequency = ? AND technology = ?"
                frequencyArgs = arrayOf("$frequency", technologyCode)
            }
        }
    }
}

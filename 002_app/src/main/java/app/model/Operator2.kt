/*
 * Holds an operator's mcc and mnc plus an optional country code, names, color and NR gNB length,
 * each null unless given; equality and hashing cover all seven properties.
 */
package app.model

data class Operator2(override val mcc: Int, override val mnc: Int,
                    override val iso: String? = null, // e.g. "AE"
                    override val name: String? = null, // e.g. "Etisalat"
                    override val shortName: String? = null,
                    override val color: Int? = null, // operator color
                    override val nrGnbLength: Int? = null
): Operator {
    /**
     * Prints under the label Operator rather than the class name.
     */
    override fun toString(): String {
        return "Operator(mcc=$mcc, mnc=$mnc, iso=$iso, name=$name, shortName=$shortName, color=$color, nrGnbLength=$nrGnbLength)"
    }
}

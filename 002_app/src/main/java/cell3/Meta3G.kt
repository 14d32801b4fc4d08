package cell3

/**
 * 3G cell ID metadata information
 *
 * @property cid cell ID
 * @property rnc identifier of control station
 *
 * @property formatted readable version of id in format of rnc:cid
 */
data class Meta3G @JvmOverloads constructor(
    val cid: Long,
    val rnc: Long,
    val formatted: String = "$rnc:$cid"
)

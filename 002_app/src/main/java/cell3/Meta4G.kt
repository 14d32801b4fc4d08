package cell3

/**
 * 4G (LTE) cell ID metadata information
 *
 * @param enb base station ID
 * @param cid cell ID
 *
 * @property formatted readable version of response in format of enb:cid
 */
data class Meta4G @JvmOverloads constructor(
    val cid: Long,
    val enb: Long,
    val formatted: String = "$enb:$cid"
)

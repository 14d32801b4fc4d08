package cell3

/**
 * 5G cell ID metadata information
 *
 * @param lcid cell ID
 * @param gnb base station ID
 *
 * @property formatted readable version of response in format of gnb:lcid
 */
data class Meta5G @JvmOverloads constructor(
    val gnb: Long,
    val lcid: Long,
    val formatted: String = "$gnb:$lcid"
)

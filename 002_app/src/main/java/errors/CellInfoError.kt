package errors

/**
 * Failure of a cell info request, as TelephonyManager.CellInfoCallback reports it.
 */
data class CellInfoError(
    val errorCode: Int,
    val detail: Throwable?,
)

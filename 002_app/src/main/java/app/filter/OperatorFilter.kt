package app.filter

/**
 * @param active If operator filter is currently active
 */
data class OperatorFilter(
    val localized: String,
    val active: Boolean
)

package more

import java.time.OffsetDateTime

/**
 * State of the More drawer: the end of the active subscription, or null when there is none.
 */
data class MoreEvent(val premiumUntil: OffsetDateTime?)

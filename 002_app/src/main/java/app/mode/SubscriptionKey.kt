/*
 * Ranks subscription keys as none, one specific id or any, and merges two keys toward the broader
 * one.
 */
package app.mode

sealed class SubscriptionKey : Comparable<SubscriptionKey> {

  /**
   * Compares by rank only, so SubscriptionId(3) and SubscriptionId(5) compare as 0 though they are
   * not equal.
   */
  override fun compareTo(other: SubscriptionKey): Int = this.rank().compareTo(
    other.rank(),
  )

  fun rank() = when (this) {
    is NoSubscription -> 0
    is SubscriptionId -> 1
    is AnySubscription -> 2
  }

  // The higher rank wins; two different keys of the same rank fall back to AnySubscription.
  fun merge(other: SubscriptionKey): SubscriptionKey = when {
    this == other || this.rank() > other.rank() -> this
    this.rank() < other.rank() -> other
    else -> AnySubscription
  }

  data class SubscriptionId(val subscriptionId: Int): SubscriptionKey()

  object NoSubscription: SubscriptionKey() {
    @JvmField val NONE: NoSubscription = this
  }

  object AnySubscription: SubscriptionKey() {
    @JvmField val ALL: AnySubscription = this
  }

}

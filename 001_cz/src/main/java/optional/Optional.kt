package optional

import java.util.Optional

/**
 * The value is read when this is called, not when the sequence is iterated, so the sequence holds
 * at most one element.
 */
inline fun <T> Optional<out T>.asSequence(): Sequence<T> = if (isPresent) sequenceOf(get())
else emptySequence()

/**
 * @return [Optional.get] if present, or [default] if not
 */
inline fun <T> Optional<out T>.valueOrDefault(default: T): T = if (isPresent) get() else default

/**
 * @return [Optional.get] if present. Otherwise calls the [defaultValue] function and returns the result
 */
inline fun <T> Optional<out T>.valueOrElse(defaultValue: () -> T): T = if (isPresent) get() else defaultValue()

/**
 * @return [Optional.get], or null if not present.
 */
inline fun <T> Optional<T>.orNull(): T? = orElse(null)

/**
 * Adds the element stored in this [Optional] to the provided [destination].
 */
inline fun <T, C : MutableCollection<in T>> Optional<T>.addTo(destination: C): C {
    // An empty Optional leaves destination unchanged; it is still returned, so calls can be
    // chained either way.
    if (isPresent) destination.add(get())
    return destination
}

/**
 * @return a [List] containing the value of this [Optional] if it is present, or an empty list if not.
 */
fun <T> Optional<out T>.toList(): List<T> = if (isPresent) listOf(get()) else emptyList()

/**
 * @return a [Set] containing the value of this [Optional] if it is present, or an empty set if not.
 */
fun <T> Optional<out T>.toSet(): Set<T> = if (isPresent) setOf(get()) else emptySet()

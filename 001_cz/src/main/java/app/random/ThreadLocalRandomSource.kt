@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * A pseudorandom number generator that is local to a thread based
 * on [ThreadLocalRandom]
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * Each call fetches the calling thread's generator rather than caching one, so a single
     * instance can be shared across threads.
     */
    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    /**
     * Random instance of the calling thread.
     */
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()
}

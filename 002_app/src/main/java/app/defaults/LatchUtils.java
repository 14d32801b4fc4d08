/*
 * Waits on a CountDownLatch for a bounded time without letting interrupts cut the wait short.
 */
package app.defaults;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class LatchUtils {

    // Keeps waiting through interrupts until the timeout runs out, then restores the interrupt flag.
    public static boolean awaitWithTimeout(CountDownLatch countDownLatch, long timeout, TimeUnit timeUnit) {
        boolean interrupted = false;
        try {
            // The deadline is fixed once, so each retry after an interrupt waits only for the time
            // left; e.g. a 5 s timeout interrupted after 2 s retries with about 3 s. Once the
            // deadline has passed, remainingNanos is zero or negative and await returns the latch
            // state without waiting.
            long deadline = System.nanoTime() + timeUnit.toNanos(timeout);
            long remainingNanos = timeUnit.toNanos(timeout);
            while (true) {
                try {
                    return countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                } catch (InterruptedException e) {
                    interrupted = true;
                    remainingNanos = deadline - System.nanoTime();
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

}

/*
 * Counts consecutive failed responses and blocks attempts until a computed time. onResponse resets
 * the count on success; otherwise it raises the count and sets blockedUntilMillis to now plus
 * nextDelayMillis. shouldAttempt compares the clock with that time. Every method that touches the
 * state locks this object.
 */
package app.retry;

import java.util.concurrent.TimeUnit;

import annotation.GuardedBy;

import util.RetryEnvironment;

/**
 * Simple retry policy which implements exponential back-off.
 */
public class RetryPolicy {

    public static final long THIRTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24);

    public final RetryEnvironment clock;

    @GuardedBy("this")
    public int failureCount;
    @GuardedBy("this")
    public long blockedUntilMillis;

    public RetryPolicy() {
        this(RetryEnvironment.create());
    }

    public RetryPolicy(RetryEnvironment clock) {
        this.clock = clock;
    }

    /**
     * Besides 2xx, 401 and 404 also count as success and reset the count.
     */
    public static boolean isSuccessStatus(int httpStatus) {
        return (httpStatus >= 200 && httpStatus < 300)
                || (httpStatus == 401 || httpStatus == 404);
    }

    /**
     * Only 429 and 5xx back off exponentially; any other failure blocks for one day.
     */
    public static boolean isRetryableStatus(int httpStatus) {
        return (httpStatus == 429 || (httpStatus >= 500 && httpStatus < 600));
    }


    /**
     * Calculate next retry delay
     *
     * @param httpStatus HTTP status code
     * @return Next delay in milliseconds
     */
    public final long nextDelayMillis(int httpStatus) {
        synchronized (this) {
            if (!isRetryableStatus(httpStatus)) {
                return ONE_DAY_MILLIS;
            }

            // onResponse increments first, so failure one gives 2^1 = 2 ms plus jitter; 2^21 =
            // 2,097,152 alone exceeds the 1,800,000 ms cap.
            final double delay = Math.pow(2, failureCount);
            final double delayBase = delay + clock.jitterMillis();
            return (long) Math.min(delayBase, THIRTY_MINUTES_MILLIS);
        }
    }

    /**
     * @return Whether a request may be attempted at this time.
     */
    public boolean shouldAttempt() {
        synchronized (this) {
            if (failureCount == 0) {
                // no previous failures, go ahead
                return true;
            } else {
                // Strictly after the block time; reset leaves blockedUntilMillis as it was, but a
                // zero count returns above first.
                return clock.time.nowMillis() > blockedUntilMillis;
            }
        }
    }

    /**
     * Reset the policy to its initial state.
     */
    public final void reset() {
        synchronized (this) {
            failureCount = 0;
        }
    }

    public void onResponse(int statusCode) {
        synchronized (this) {
            if (isSuccessStatus(statusCode)) {
                reset();
            } else {
                // The nested synchronized calls re-enter the monitor this thread already holds.
                failureCount++;
                final long delay = nextDelayMillis(statusCode);
                blockedUntilMillis = clock.time.nowMillis() + delay;
            }
        }
    }


}

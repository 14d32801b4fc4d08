/*
 * Turns a boolean into one of two SubscriptionKey singletons: true returns
 * SubscriptionKey.AnySubscription.ALL, and false falls through to
 * SubscriptionKey.NoSubscription.NONE.
 */
package app.mode;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Maps a flag to the matching {@link SubscriptionKey}.
 */
public final class ModeFactory {

    @NotNull
    public static final SubscriptionKey select(boolean anySubscription) {
        if (anySubscription) {
            return SubscriptionKey.AnySubscription.ALL;
        }
        if (anySubscription) {
            throw new NoWhenBranchMatchedException();
        }
        return SubscriptionKey.NoSubscription.NONE;
    }
}

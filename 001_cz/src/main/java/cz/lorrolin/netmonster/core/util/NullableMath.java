package cz.lorrolin.netmonster.core.util;

import Y3.m;

/**
 * Helpers for taking the larger or smaller of two values where either may be null. A null value is
 * ignored rather than treated as zero.
 */
public final class NullableMath {

    /**
     * Returns maximum of given values (max(first, second)) where any of them can be {@code null}
     * @return If both are {@code null} then returns {@code null}. If only one of them is not null
     * then such value is returned. If both are not null then max is returned.
     */
    @m
    public static final Integer max(@m Integer first, @m Integer second) {
        // Both values are unboxed only when neither is null. For example, max(3, 7) = 7, max(3,
        // null) = 3 and max(null, null) = null.
        if (first != null && second != null) {
            return Math.max(first, second);
        } else if (first != null) {
            return first;
        } else {
            // Here second may be null, so two nulls give null.
            return second;
        }
    }

    /**
     * Returns minimum of given values (min(first, second)) where any of them can be {@code null}
     * @return If both are {@code null} then returns {@code null}. If only one of them is not null
     * then such value is returned. If both are not null then min is returned.
     */
    @m
    public static final Integer min(@m Integer first, @m Integer second) {
        // For example, min(4, 9) = 4 and min(null, 5) = 5, not 0.
        if (first != null && second != null) {
            return Math.min(first, second);
        } else if (first != null) {
            return first;
        } else {
            // Here second may be null, so two nulls give null.
            return second;
        }
    }
}

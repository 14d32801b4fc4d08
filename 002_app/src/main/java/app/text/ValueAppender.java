/*
 * Appends a typed value to an Appendable, with a boolean option. The static helper fills in that
 * option's default from a bitmask, and the nested class exposes the same helper.
 */
package app.text;

import annotations.NotNull;

public interface ValueAppender<T> {
    static void appendToWithDefaults(ValueAppender appender, Object value, Appendable appendable, boolean flag, int mask, Object marker) {
        // A non-null marker signals a super call with default arguments, which this helper
        // rejects.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: format");
        }
        // A set bit 4 in the mask means the flag was omitted and defaults to false
        appender.appendTo(value, appendable, (mask & 4) != 0 ? false : flag);
    }

    void appendTo(T value, @NotNull Appendable appendable, boolean flag);

    final class Defaults {
        public static void appendToWithDefaults(ValueAppender appender, Object value, Appendable appendable, boolean flag, int mask, Object marker) {
            ValueAppender.appendToWithDefaults(appender, value, appendable, flag, mask, marker);
        }
    }
}

package app.logging;

import android.util.Log;

import java.util.Locale;

import annotation.NonNull;

import meta.ClassAnnotation;

import meta2.LogSink;

/**
 * Writes messages to the Android log under a fixed tag, each prefixed with
 * the logger's groups.
 */
@ClassAnnotation
public class TaggedLogger {

    public final int level;
    public final String prefix;
    public final String tag;
    public final LogSink sink;

    /**
     * Creates a logger for the given tag.
     *
     * @param className Tag under which messages are logged
     * @param grouping Names joined into a "[a,b] " prefix for every message
     */
    @ClassAnnotation
    public TaggedLogger(@NonNull String className, @NonNull String... grouping) {
        // The prefix is built once here, so every message from this logger carries the same
        // groups.
        this.prefix = constructTag(grouping);
        this.tag = className;
        this.sink = new LogSink(className, null);
        // Lowest level that is loggable for the tag, or one past ASSERT if none is
        int minLevel;
        // Stops at the first level the tag accepts. Example: if the tag allows INFO and above, the
        // loop ends at INFO. If it allows nothing, the level ends at ASSERT + 1 and isLoggable is
        // false for every standard level.
        for (minLevel = Log.VERBOSE; minLevel <= Log.ASSERT && !Log.isLoggable(tag, minLevel); minLevel++) {
        }
        // The level is cached, so later changes to the tag's log setting are not seen by this
        // instance.
        this.level = minLevel;
    }

    /**
     * Example: ("net", "io") gives "[net,io] " and no groups gives "". A comma is written only
     * once something follows the '[', so an empty first group adds no separator.
     */
    private static String constructTag(String... grouping) {
        int count = grouping.length;
        if (count == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        for (int i = 0; i < count; i++) {
            String group = grouping[i];
            if (builder.length() > 1) {
                builder.append(",");
            }
            builder.append(group);
        }
        return builder.append("] ").toString();
    }

    /**
     * Outputs a debug log if the debug level is loggable.
     *
     * @param message String format message to be logged
     * @param args Parameters passed into message format string
     */
    @ClassAnnotation
    public void debug(@NonNull String message, @NonNull Object... args) {
        // Only debug and the verbose methods check the cached level. Info, warn, error and wtf
        // always pass the message to Log.
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, format(message, args));
        }
    }

    /**
     * Outputs an error log including the stack trace of the cause.
     *
     * @param message String format error message to be logged
     * @param cause Exception that triggered the error to be logged
     * @param args Parameters passed into error message format string
     */
    @ClassAnnotation
    public void errorWithCause(@NonNull String message,
                               @NonNull Throwable cause, @NonNull Object... args) {
        Log.e(tag, format(message, args), cause);
    }

    /**
     * Outputs an error log.
     *
     * @param message String format error message to be logged
     * @param args Parameters passed into error message format string
     */
    @ClassAnnotation
    public void error(@NonNull String message, @NonNull Object... args) {
        Log.e(tag, format(message, args));
    }

    /**
     * Formats a message with any supplied parameters and adds the prefix.
     *
     * @param message String format message; used as is when there are no parameters
     * @param args Parameters passed into message format string
     * @return Prefixed log message
     */
    @ClassAnnotation
    @NonNull
    public String format(@NonNull String message, @NonNull Object... args) {
        // Without arguments the message is not run through String.format, so a '%' in it is
        // printed as is. Locale.US keeps numbers independent of the device locale: "%.1f" with 1.5
        // gives "1.5", not "1,5".
        if (args != null && args.length > 0) {
            message = String.format(Locale.US, message, args);
        }
        return prefix.concat(message);
    }

    /**
     * Getter method for the logger tag.
     *
     * @return String tag for the log
     */
    @ClassAnnotation
    @NonNull
    public String getTag() {
        return tag;
    }

    /**
     * Outputs an informative log message.
     *
     * @param message String format message to be logged
     * @param args Parameters passed into message format string
     */
    @ClassAnnotation
    public void info(@NonNull String message, @NonNull Object... args) {
        Log.i(tag, format(message, args));
    }

    /**
     * Checks whether a log level is at or above the lowest loggable level of the tag.
     *
     * @param level Log level in question
     * @return true if messages at this level are logged, otherwise false
     */
    @ClassAnnotation
    public boolean isLoggable(int level) {
        // Log levels rise from VERBOSE to ASSERT. Example: with a cached level of INFO,
        // isLoggable(DEBUG) is false and isLoggable(WARN) is true.
        return this.level <= level;
    }

    /**
     * Outputs a verbose log including the stack trace of the error, if the verbose level is loggable.
     *
     * @param message String format message to be logged
     * @param error Exception to be logged with the message
     * @param args Parameters passed into message format string
     */
    @ClassAnnotation
    public void verboseWithCause(@NonNull String message,
                                 @NonNull Throwable error, @NonNull Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, format(message, args), error);
        }
    }

    /**
     * Outputs a verbose log if the verbose level is loggable.
     *
     * @param message String format message to be logged
     * @param args Parameters passed into message format string
     */
    @ClassAnnotation
    public void verbose(@NonNull String message, @NonNull Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, format(message, args));
        }
    }

    /**
     * Outputs a warning log.
     *
     * @param message String format message to be logged
     * @param args Parameters passed into message format string
     */
    @ClassAnnotation
    public void warn(@NonNull String message, @NonNull Object... args) {
        Log.w(tag, format(message, args));
    }

    /**
     * Reports a condition that should never happen, including the stack trace of the error.
     *
     * @param message String format message to be logged
     * @param error Exception to be logged with the message
     * @param args Parameters passed into message format string
     */
    @ClassAnnotation
    public void wtfWithCause(@NonNull String message,
                             @NonNull Throwable error, @NonNull Object... args) {
        Log.wtf(tag, format(message, args), error);
    }

    /**
     * Reports a condition that should never happen.
     *
     * @param error Exception to be logged
     */
    @ClassAnnotation
    public void wtf(@NonNull Throwable error) {
        Log.wtf(tag, error);
    }
}

// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch;

/** Switches for logging the queries Torch runs (to logcat, tag "Torch"). */
public final class Settings {
    static boolean queryLogging;
    static boolean queryArgumentsLogging;

    private Settings() {
    }

    public static void enableQueryLogging() {
        queryLogging = true;
    }

    public static void enableQueryArgumentsLogging() {
        queryArgumentsLogging = true;
    }

    public static void log(String sql, String[] args) {
        if (queryLogging) {
            android.util.Log.d("Torch", queryArgumentsLogging ? sql + " " + java.util.Arrays.toString(args) : sql);
        }
    }
}

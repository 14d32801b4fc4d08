/*
 * Reads the boolean under key, or defaultValue if the key is absent, and returns
 * value.compareAndSet called with source and that boolean.
 */
package app.cell.ui;

import android.content.SharedPreferences;

public final class PreferenceBooleans {
  public static boolean readBooleanPreference(SharedPreferences sharedPreferences, String key,
      boolean defaultValue, flow.PreferenceTransform value, Object source) {
    return value.compareAndSet(source, sharedPreferences.getBoolean(key, defaultValue));
  }

}

/*
 * Reads the boolean under key once, or defaultValue if absent, and wraps that value with
 * flow.PreferenceValue.of.
 */
package app.cell.ui;

import android.content.SharedPreferences;

public final class PreferenceFlows {
  public static flow.PreferenceTransform booleanPreferenceFlow(SharedPreferences sharedPreferences, String key,
      boolean defaultValue) {
    return flow.PreferenceValue.of(sharedPreferences.getBoolean(key, defaultValue));
  }

}

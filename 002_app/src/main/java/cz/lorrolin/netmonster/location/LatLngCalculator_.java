/*
 * Each getInstance_ call returns a new LatLngCalculator bound to the given Context. rebind
 * replaces the stored context and runs the empty init_ again.
 */
package cz.lorrolin.netmonster.location;

import android.content.Context;

public final class LatLngCalculator_ extends LatLngCalculator {
  private Context context_;

  private LatLngCalculator_(Context context) {
    context_ = context;
    init_();
  }

  public static LatLngCalculator_ getInstance_(Context context) {
    return new LatLngCalculator_(context);
  }

  private void init_() {
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}

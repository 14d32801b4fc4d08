/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readBatteryOptimizationWarning
 * applied to that instance.
 */
package app.cell.ui;

public final class ReadBatteryOptimizationWarningLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readBatteryOptimizationWarning(owner);
  }

  public ReadBatteryOptimizationWarningLambda(Prefs owner) {
    this.owner = owner;
  }
}

/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readMantaCalibrated applied to
 * that instance.
 */
package app.cell.ui;

public final class ReadMantaCalibratedLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readMantaCalibrated(owner);
  }

  public ReadMantaCalibratedLambda(Prefs owner) {
    this.owner = owner;
  }
}

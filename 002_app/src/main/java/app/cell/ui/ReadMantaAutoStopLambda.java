/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readMantaAutoStop applied to it.
 */
package app.cell.ui;

public final class ReadMantaAutoStopLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readMantaAutoStop(owner);
  }

  public ReadMantaAutoStopLambda(Prefs owner) {
    this.owner = owner;
  }
}

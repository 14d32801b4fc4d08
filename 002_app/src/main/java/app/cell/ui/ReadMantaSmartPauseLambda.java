/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readMantaSmartPause applied to
 * that instance.
 */
package app.cell.ui;

public final class ReadMantaSmartPauseLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readMantaSmartPause(owner);
  }

  public ReadMantaSmartPauseLambda(Prefs owner) {
    this.owner = owner;
  }
}

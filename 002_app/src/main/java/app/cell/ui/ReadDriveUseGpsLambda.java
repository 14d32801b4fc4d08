/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readDriveUseGps applied to it.
 */
package app.cell.ui;

public final class ReadDriveUseGpsLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readDriveUseGps(owner);
  }

  public ReadDriveUseGpsLambda(Prefs owner) {
    this.owner = owner;
  }
}

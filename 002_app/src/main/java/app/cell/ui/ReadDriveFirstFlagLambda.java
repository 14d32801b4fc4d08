/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readDriveFirstFlag applied to
 * that instance.
 */
package app.cell.ui;

public final class ReadDriveFirstFlagLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readDriveFirstFlag(owner);
  }

  public ReadDriveFirstFlagLambda(Prefs owner) {
    this.owner = owner;
  }
}

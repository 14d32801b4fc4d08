/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readDriveTheme applied to it.
 */
package app.cell.ui;

public final class ReadDriveThemeLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readDriveTheme(owner);
  }

  public ReadDriveThemeLambda(Prefs owner) {
    this.owner = owner;
  }
}

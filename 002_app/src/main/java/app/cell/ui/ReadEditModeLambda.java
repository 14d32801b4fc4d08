/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readEditMode applied to it.
 */
package app.cell.ui;

public final class ReadEditModeLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readEditMode(owner);
  }

  public ReadEditModeLambda(Prefs owner) {
    this.owner = owner;
  }
}

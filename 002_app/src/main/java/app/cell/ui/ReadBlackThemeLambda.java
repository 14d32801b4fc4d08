/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readBlackTheme applied to it.
 */
package app.cell.ui;

public final class ReadBlackThemeLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readBlackTheme(owner);
  }

  public ReadBlackThemeLambda(Prefs owner) {
    this.owner = owner;
  }
}

/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readCountryStrict applied to it.
 */
package app.cell.ui;

public final class ReadCountryStrictLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readCountryStrict(owner);
  }

  public ReadCountryStrictLambda(Prefs owner) {
    this.owner = owner;
  }
}

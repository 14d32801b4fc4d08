/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readEtagMccMnc applied to it.
 */
package app.cell.ui;

public final class ReadEtagMccMncLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readEtagMccMnc(owner);
  }

  public ReadEtagMccMncLambda(Prefs owner) {
    this.owner = owner;
  }
}

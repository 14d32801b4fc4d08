/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readShareEmail applied to it.
 */
package app.cell.ui;

public final class ReadShareEmailLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readShareEmail(owner);
  }

  public ReadShareEmailLambda(Prefs owner) {
    this.owner = owner;
  }
}

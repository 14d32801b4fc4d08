/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readMantaSharingEnabled applied
 * to that instance.
 */
package app.cell.ui;

public final class ReadMantaSharingEnabledLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readMantaSharingEnabled(owner);
  }

  public ReadMantaSharingEnabledLambda(Prefs owner) {
    this.owner = owner;
  }
}

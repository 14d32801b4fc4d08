/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readNotificationSim applied to
 * that instance.
 */
package app.cell.ui;

public final class ReadNotificationSimLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readNotificationSim(owner);
  }

  public ReadNotificationSimLambda(Prefs owner) {
    this.owner = owner;
  }
}

/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readNotificationSimFlag applied
 * to that instance.
 */
package app.cell.ui;

public final class ReadNotificationSimFlagLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readNotificationSimFlag(owner);
  }

  public ReadNotificationSimFlagLambda(Prefs owner) {
    this.owner = owner;
  }
}

/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readNotificationIconFlag applied
 * to that instance.
 */
package app.cell.ui;

public final class ReadNotificationIconFlagLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readNotificationIconFlag(owner);
  }

  public ReadNotificationIconFlagLambda(Prefs owner) {
    this.owner = owner;
  }
}

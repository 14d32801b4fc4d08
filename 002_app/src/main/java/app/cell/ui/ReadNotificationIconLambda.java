/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readNotificationIcon applied to
 * that instance.
 */
package app.cell.ui;

public final class ReadNotificationIconLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readNotificationIcon(owner);
  }

  public ReadNotificationIconLambda(Prefs owner) {
    this.owner = owner;
  }
}

/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readLogFiltering applied to it.
 */
package app.cell.ui;

public final class ReadLogFilteringLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readLogFiltering(owner);
  }

  public ReadLogFilteringLambda(Prefs owner) {
    this.owner = owner;
  }
}

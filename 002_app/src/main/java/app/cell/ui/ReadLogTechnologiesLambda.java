/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readLogTechnologies applied to
 * that instance.
 */
package app.cell.ui;

public final class ReadLogTechnologiesLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readLogTechnologies(owner);
  }

  public ReadLogTechnologiesLambda(Prefs owner) {
    this.owner = owner;
  }
}

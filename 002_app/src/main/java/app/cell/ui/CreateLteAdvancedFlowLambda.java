/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.createLteAdvancedFlow called on
 * it.
 */
package app.cell.ui;

public final class CreateLteAdvancedFlowLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.createLteAdvancedFlow(owner);
  }

  public CreateLteAdvancedFlowLambda(Prefs owner) {
    this.owner = owner;
  }
}

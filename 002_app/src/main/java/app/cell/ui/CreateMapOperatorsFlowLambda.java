/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.createMapOperatorsFlow called on
 * it.
 */
package app.cell.ui;

public final class CreateMapOperatorsFlowLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.createMapOperatorsFlow(owner);
  }

  public CreateMapOperatorsFlowLambda(Prefs owner) {
    this.owner = owner;
  }
}

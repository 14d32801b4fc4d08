/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.createLogOperatorsFlow called on
 * it.
 */
package app.cell.ui;

public final class CreateLogOperatorsFlowLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.createLogOperatorsFlow(owner);
  }

  public CreateLogOperatorsFlowLambda(Prefs owner) {
    this.owner = owner;
  }
}

/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.createLogTechnologiesFlow called
 * on that instance.
 */
package app.cell.ui;

public final class CreateLogTechnologiesFlowLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.createLogTechnologiesFlow(owner);
  }

  public CreateLogTechnologiesFlowLambda(Prefs owner) {
    this.owner = owner;
  }
}

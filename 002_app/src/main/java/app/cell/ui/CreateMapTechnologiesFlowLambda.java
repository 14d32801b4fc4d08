/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.createMapTechnologiesFlow called
 * on that instance.
 */
package app.cell.ui;

public final class CreateMapTechnologiesFlowLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.createMapTechnologiesFlow(owner);
  }

  public CreateMapTechnologiesFlowLambda(Prefs owner) {
    this.owner = owner;
  }
}

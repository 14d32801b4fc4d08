/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.createMapLayerCellPickFlow
 * called on that instance.
 */
package app.cell.ui;

public final class CreateMapLayerCellPickFlowLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.createMapLayerCellPickFlow(owner);
  }

  public CreateMapLayerCellPickFlowLambda(Prefs owner) {
    this.owner = owner;
  }
}

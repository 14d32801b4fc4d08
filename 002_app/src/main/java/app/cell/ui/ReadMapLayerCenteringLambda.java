/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readMapLayerCentering applied to
 * that instance.
 */
package app.cell.ui;

public final class ReadMapLayerCenteringLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readMapLayerCentering(owner);
  }

  public ReadMapLayerCenteringLambda(Prefs owner) {
    this.owner = owner;
  }
}

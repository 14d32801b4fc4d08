/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readGeneralGsmCells applied to
 * that instance.
 */
package app.cell.ui;

public final class ReadGeneralGsmCellsLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readGeneralGsmCells(owner);
  }

  public ReadGeneralGsmCellsLambda(Prefs owner) {
    this.owner = owner;
  }
}

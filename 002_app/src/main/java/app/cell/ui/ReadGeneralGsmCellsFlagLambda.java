/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readGeneralGsmCellsFlag applied
 * to that instance.
 */
package app.cell.ui;

public final class ReadGeneralGsmCellsFlagLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readGeneralGsmCellsFlag(owner);
  }

  public ReadGeneralGsmCellsFlagLambda(Prefs owner) {
    this.owner = owner;
  }
}

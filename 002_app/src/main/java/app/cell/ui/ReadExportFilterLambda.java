/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readExportFilter applied to it.
 */
package app.cell.ui;

public final class ReadExportFilterLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readExportFilter(owner);
  }

  public ReadExportFilterLambda(Prefs owner) {
    this.owner = owner;
  }
}

/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readExportFormat applied to it.
 */
package app.cell.ui;

public final class ReadExportFormatLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readExportFormat(owner);
  }

  public ReadExportFormatLambda(Prefs owner) {
    this.owner = owner;
  }
}

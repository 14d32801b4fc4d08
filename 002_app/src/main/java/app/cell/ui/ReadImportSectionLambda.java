/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readImportSection applied to it.
 */
package app.cell.ui;

public final class ReadImportSectionLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readImportSection(owner);
  }

  public ReadImportSectionLambda(Prefs owner) {
    this.owner = owner;
  }
}

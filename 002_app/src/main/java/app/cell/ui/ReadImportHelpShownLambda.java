/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readImportHelpShown applied to
 * that instance.
 */
package app.cell.ui;

public final class ReadImportHelpShownLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readImportHelpShown(owner);
  }

  public ReadImportHelpShownLambda(Prefs owner) {
    this.owner = owner;
  }
}

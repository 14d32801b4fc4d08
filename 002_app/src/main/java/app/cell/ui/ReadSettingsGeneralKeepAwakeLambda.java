/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readSettingsGeneralKeepAwake
 * applied to that same instance.
 */
package app.cell.ui;

public final class ReadSettingsGeneralKeepAwakeLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readSettingsGeneralKeepAwake(owner);
  }

  public ReadSettingsGeneralKeepAwakeLambda(Prefs owner) {
    this.owner = owner;
  }
}

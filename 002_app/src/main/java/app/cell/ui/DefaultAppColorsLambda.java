/*
 * Stateless no-argument callback returning ThemeKt.defaultAppColors(); the int constructor ignores
 * its argument.
 */
package app.cell.ui;

public final class DefaultAppColorsLambda implements functions.Function0 {
  public DefaultAppColorsLambda() {
  }

  @Override
  public final Object invoke() {
    return ThemeKt.defaultAppColors();
  }

  public DefaultAppColorsLambda(int i) {
  }
}

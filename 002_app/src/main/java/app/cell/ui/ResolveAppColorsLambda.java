/*
 * Stateless callback that casts its one argument to CellSnapshot and returns
 * ThemeKt.resolveAppColors for it.
 */
package app.cell.ui;

public final class ResolveAppColorsLambda implements mu.Function1 {
  public ResolveAppColorsLambda() {
  }

  @Override
  public final Object invoke(Object p0) {
    return ThemeKt.resolveAppColors((CellSnapshot) p0);
  }

  public ResolveAppColorsLambda(int i) {
  }
}

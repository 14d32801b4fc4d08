/*
 * Stateless one-argument callback that casts its input to Technology and returns
 * Prefs.formatNetworkTypeName for it, throwing ClassCastException otherwise.
 */
package app.cell.ui;

import cz.lorrolin.netmonster.model.Technology;

public final class FormatNetworkTypeNameLambda implements mu.Function1 {
  public FormatNetworkTypeNameLambda() {
  }

  @Override
  public final Object invoke(Object p0) {
    return Prefs.formatNetworkTypeName((Technology) p0);
  }

  public FormatNetworkTypeNameLambda(int i) {
  }
}

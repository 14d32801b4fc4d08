/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readMapOperators applied to it.
 */
package app.cell.ui;

public final class ReadMapOperatorsLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readMapOperators(owner);
  }

  public ReadMapOperatorsLambda(Prefs owner) {
    this.owner = owner;
  }
}

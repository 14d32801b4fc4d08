/*
 * Holds a Prefs instance so each no-argument invoke returns Prefs.readLogOperator applied to it.
 */
package app.cell.ui;

public final class ReadLogOperatorLambda implements functions.Function0 {
  public final Prefs owner;

  @Override
  public final Object invoke() {
    return Prefs.readLogOperator(owner);
  }

  public ReadLogOperatorLambda(Prefs owner) {
    this.owner = owner;
  }
}

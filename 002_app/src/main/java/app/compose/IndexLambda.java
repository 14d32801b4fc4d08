/*
 * Holds one int and passes it to CellInfoComposables.cellScreenPreview, ahead of the Composer and
 * flags received at call time.
 */
package app.compose;

import mu.Function2;
import runtime.Composer;

public final class IndexLambda implements Function2 {
   public final int changed;

   public IndexLambda(int changed) {
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      return CellInfoComposables.cellScreenPreview(this.changed, (Composer)composer, (Integer)flags);
   }
}

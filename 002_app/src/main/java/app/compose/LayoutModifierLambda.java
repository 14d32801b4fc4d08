/*
 * Captures an n7_2 value, a d0_2 modifier and two ints. On each invoke it passes them, with the
 * Composer and Integer flags given at call time, to CellInfoComposables.sectionLayout. In that
 * argument list the two captured ints sit between the modifier and the composer.
 */
package app.compose;

import androidx.compose.foundation.layout.n7_2;
import androidx.compose.ui.d0_2;
import mu.Function2;
import runtime.Composer;

public final class LayoutModifierLambda implements Function2 {
   public final n7_2 layout;
   public final d0_2 modifier;
   public final int changed;
   public final int defaults;

   public LayoutModifierLambda(n7_2 layout, d0_2 modifier, int changed, int defaults) {
      this.layout = layout;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      return CellInfoComposables.sectionLayout(this.layout, this.modifier, this.changed, this.defaults, (Composer)composer, (Integer)flags);
   }
}

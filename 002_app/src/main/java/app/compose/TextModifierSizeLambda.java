/*
 * Captures text, a d0_2 modifier, a float size, a long color and two ints. On each invoke it
 * passes them in that order to CellInfoComposables.styledText, followed by the Composer and
 * Integer flags given at call time. Size and color are stored as primitives, so neither can be
 * null.
 */
package app.compose;

import androidx.compose.ui.d0_2;
import mu.Function2;
import runtime.Composer;

public final class TextModifierSizeLambda implements Function2 {
   public final String text;
   public final d0_2 modifier;
   public final float size;
   public final long color;
   public final int changed;
   public final int defaults;

   public TextModifierSizeLambda(String text, d0_2 modifier, float size, long color, int changed, int defaults) {
      this.text = text;
      this.modifier = modifier;
      this.size = size;
      this.color = color;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      return CellInfoComposables.styledText(this.text, this.modifier, this.size, this.color, this.changed, this.defaults, (Composer)composer, (Integer)flags);
   }
}

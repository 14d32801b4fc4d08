/*
 * Holds one label string and, given a Composer and flags, calls LogFilterRowNewKt.FilterChipLabel
 * with the label placed first.
 */
package app.compose;

import mu.Function2;
import runtime.Composer;

public final class StringArgLambda implements Function2 {
   public final String label;

   public StringArgLambda(String label) {
      this.label = label;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      return LogFilterRowNewKt.FilterChipLabel(this.label, (Composer)composer, (Integer)flags);
   }
}

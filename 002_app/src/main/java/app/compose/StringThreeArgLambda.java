/*
 * Stateless function that casts the text, composer and flags and passes them to
 * LocationWithBandComposables.LocationWithBand.
 */
package app.compose;

import mu.TriConsumer;
import runtime.Composer;

public final class StringThreeArgLambda implements TriConsumer {
   public StringThreeArgLambda() {
   }

   @Override
   public final Object invoke(Object text, Object composer, Object flags) {
      return LocationWithBandComposables.LocationWithBand((String)text, (Composer)composer, (Integer)flags);
   }
}

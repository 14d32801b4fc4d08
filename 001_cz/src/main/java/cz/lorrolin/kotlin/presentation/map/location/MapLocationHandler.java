/*
 * Declares the contract a map screen's location helper fulfils; DefaultImpls gives empty bodies
 * for starting and stopping updates, but getHostContext has none, so every implementer must
 * provide a Context.
 */
package cz.lorrolin.kotlin.presentation.map.location;

import annotations.NotNull;

import android.content.Context;

public interface MapLocationHandler {
   void requestLocation();

   @NotNull
   Context getHostContext();

   void stopLocationUpdates();

   // Default bodies of the interface methods; both do nothing
   final class DefaultImpls {
      public static void requestLocation(@NotNull MapLocationHandler handler) {}

      public static void stopLocationUpdates(@NotNull MapLocationHandler handler) {}
   }
}

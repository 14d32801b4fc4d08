/*
 * Callback contract for three edit events: a suggestion item was selected, a GeoPoint was added,
 * and a GeoPoint was moved along with an int argument.
 */
package cz.lorrolin.kotlin.presentation.edit;

import org.jetbrains.annotations.NotNull;

import cz.lorrolin.kotlin.geo.GeoPoint;
import cz.lorrolin.kotlin.presentation.edit.usecase.LocationSuggestions;

public interface EditCallbacks {
    public void onItemSelected(@NotNull final LocationSuggestions.SuggestionItem p0);
    
    public void onPointAdded(@NotNull final GeoPoint p0);
    
    /**
     * Both arguments are required; the point is annotated non-null.
     */
    public void onPointMoved(@NotNull final GeoPoint p0, final int p1);
}

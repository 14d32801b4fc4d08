/*
 * State contract for the edit screen. It pairs getters and setters for the map bounds, an int
 * mode, the selection and the MantaUiState status, and it also adds suggestion updates, exposes
 * the current one and removes points.
 */
package cz.lorrolin.kotlin.presentation.edit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.editmap.EditMapModel;
import app.editmap.MapBounds;
import cz.lorrolin.kotlin.geo.GeoPoint;
import cz.lorrolin.kotlin.presentation.edit.usecase.LocationSuggestions;

public interface EditState {
    void addItem(@NotNull final LocationSuggestions.SuggestionUpdate p0);

    @NotNull
    MapBounds getBounds();

    @NotNull
    LocationSuggestions.SuggestionUpdate getCurrentItem();

    int getMode();

    /**
     * Selection is the only nullable property, so callers must handle null, meaning that nothing
     * is selected.
     */
    @Nullable
    EditMapModel getSelection();

    @NotNull
    MantaUiState getStatus();

    void removePoint(@NotNull final GeoPoint p0);

    void setBounds(@NotNull final MapBounds p0);

    void setMode(final int p0);

    void setSelection(@Nullable final EditMapModel p0);

    void setStatus(@NotNull final MantaUiState p0);
}

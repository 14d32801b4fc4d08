/*
 * Declares the state an implementer must expose: a nullable EditMapModel, a non-null MantaUiState
 * view, MapBounds and a FindNearbyCells.Result selection, each readable and writable, plus
 * write-only focus and zoom and a page count.
 */
package app.edit;

public abstract interface PageEditor {
    public abstract int getPageCount();

    /**
     * Null is allowed here and in setPage, unlike the other getters, so callers must handle a
     * missing model.
     */
    @org.jetbrains.annotations.Nullable
    public abstract editmap.EditMapModel getPage();

    public abstract void setPage(@org.jetbrains.annotations.Nullable
    editmap.EditMapModel newPage);

    @org.jetbrains.annotations.NotNull
    public abstract app.edit.MantaUiState getPageView();

    public abstract void setPageView(@org.jetbrains.annotations.NotNull
    app.edit.MantaUiState newView);

    @org.jetbrains.annotations.NotNull
    public abstract editmap.MapBounds getBounds();

    public abstract void setBounds(@org.jetbrains.annotations.NotNull
    editmap.MapBounds newBounds);

    public abstract void setMapFocus(@org.jetbrains.annotations.NotNull
    geo.GeoPoint newFocus);

    @org.jetbrains.annotations.NotNull
    public abstract app.nearby.FindNearbyCells.Result getSelection();

    public abstract void setSelection(@org.jetbrains.annotations.NotNull
    app.nearby.FindNearbyCells.Result newSelection);

    public abstract void setZoom(int newZoom);
}

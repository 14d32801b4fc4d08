package app.edit;

/**
 * Read and write access to the edited page, its view state, its bounds and its selection.
 */
public abstract interface PageEditor {
    public abstract int getPageCount();

    @ty.m_2
    public abstract editmap.EditMapModel getPage();

    public abstract void setPage(@ty.m_2
    editmap.EditMapModel newPage);

    @ty.l_2
    public abstract app.edit.MantaUiState getPageView();

    public abstract void setPageView(@ty.l_2
    app.edit.MantaUiState newView);

    @ty.l_2
    public abstract editmap.MapBounds getBounds();

    public abstract void setBounds(@ty.l_2
    editmap.MapBounds newBounds);

    /**
     * setMapFocus and setZoom are write-only here; this interface offers no getters for them.
     */
    public abstract void setMapFocus(@ty.l_2
    geo.GeoPoint newFocus);

    @ty.l_2
    public abstract app.nearby.FindNearbyCells.Result getSelection();

    public abstract void setSelection(@ty.l_2
    app.nearby.FindNearbyCells.Result newSelection);

    public abstract void setZoom(int newZoom);
}

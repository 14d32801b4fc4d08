package app.edit;

/**
 * Events for a new centre, a move that also carries a zoom value, and a changed cell selection.
 */
public abstract interface PageEventCallback {
    public abstract void onPageChanged(@ty.l_2
    geo.GeoPoint newCenter);

    public abstract void onPageMoved(@ty.l_2
    geo.GeoPoint newCenter, int zoom);

    public abstract void onSelectionChanged(@ty.l_2
    app.nearby.FindNearbyCells.Cell gsmCell);
}

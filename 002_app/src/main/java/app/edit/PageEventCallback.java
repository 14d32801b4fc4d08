/*
 * Callbacks that report a new center, a new center with its zoom level, and a chosen
 * FindNearbyCells.Cell; every object argument is declared non-null.
 */
package app.edit;

public abstract interface PageEventCallback {
    public abstract void onPageChanged(@org.jetbrains.annotations.NotNull
    geo.GeoPoint newCenter);

    public abstract void onPageMoved(@org.jetbrains.annotations.NotNull
    geo.GeoPoint newCenter, int zoom);

    public abstract void onSelectionChanged(@org.jetbrains.annotations.NotNull
    app.nearby.FindNearbyCells.Cell gsmCell);
}

package cz.lorrolin.netmonster.listener;

import cz.lorrolin.netmonster.model.Cell;

/**
 * Implemented by screens that react when a nearby-cell item is tapped.
 */
public interface CellClickListener {
    /**
     * Triggered when user clicks item in nearby cells and we have to show it on map
     *
     * @param mCell cell to show on detail
     */
    void onCellClick(Cell mCell);
}

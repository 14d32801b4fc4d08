package lib.core.listener;

import androidx.annotation.NonNull;

import cz.lorrolin.netmonster.model.Cell;

/**
 * Listeners of the older cell lists.
 */
public interface CellListener {

    /**
     * A screen that lists logged cells: it shows a cell's detail, edits it, and selects or opens it
     * through its host when the host handles cell actions.
     */
    interface LogListener {
        void onCellDetailRequested(@NonNull Cell cell, boolean canShare);

        boolean onCellEdit(@NonNull Cell cell);

        void onCellSelected(@NonNull Cell cell);

        void onCellOpened(@NonNull Cell cell);

        boolean hasCellActions();
    }
}

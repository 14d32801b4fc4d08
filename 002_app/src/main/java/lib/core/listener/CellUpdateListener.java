package lib.core.listener;

/**
 * Screen that shows the cells of {@link lib.core.common.CellRepository}; called after each refresh.
 */
public interface CellUpdateListener {
    void onCellsUpdated();
}

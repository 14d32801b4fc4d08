package lib.core.listener;

/**
 * Screen that shows the data of {@link lib.core.common.ChartDataProvider}; it shows them again after
 * each cell refresh of the older scan service.
 */
public interface ChartDataListener extends CellUpdateListener {

    void updateNoDataState();

    @Override
    default void onCellsUpdated() {
        updateNoDataState();
    }
}

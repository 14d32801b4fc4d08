package cz.lorrolin.netmonster.location;

/**
 * event that fires when active cell changes
 */
public interface ActiveCellListener {
    /**
     * Called with the id of the newly active cell.
     */
    void onCellChanged(int id);
}

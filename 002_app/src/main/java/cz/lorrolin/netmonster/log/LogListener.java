package cz.lorrolin.netmonster.log;

/**
 * Needed for association between listView and adapter
 */
public interface LogListener {
    /**
     * Called after the row's records are deleted. position is the row's index in the adapter's
     * list.
     */
    void OnDeleteItem(int position);
}

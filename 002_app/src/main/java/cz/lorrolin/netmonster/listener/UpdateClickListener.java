package cz.lorrolin.netmonster.listener;

/**
 * When user cancel or confirm database import dialog
 */
public interface UpdateClickListener {
    /**
     * Called when user confirm import button
     */
    void onUpdateConfirmed();

    /**
     * Called when user cancel import button
     */
    void onUpdateCanceled();
}

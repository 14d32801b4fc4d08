package cz.lorrolin.netmonster.listener;

import android.view.View;

/**
 * Each callback gets the tapped view as its anchor.
 */
@SuppressWarnings("unused")
/**
 * Listening on forms in db search
 */
public interface SearchListener {


    /**
     * Called when user select target
     */
    void onTargetSelected(View anchor);

    /**
     * Called when user select operation
     */
    void onOperationSelected(View anchor);

    /**
     * Called when user hit add/remove operator button
     */
    void onRemoveSelected(View anchor);
}

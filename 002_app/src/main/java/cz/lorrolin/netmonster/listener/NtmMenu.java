package cz.lorrolin.netmonster.listener;

import cz.lorrolin.netmonster.model.NtmMenuItem;

/**
 * Used in Fragments that are listening on right top hamburger menu in main activity
 */
public interface NtmMenu {

    /**
     * Receives the item the user picked in the main activity's menu.
     */
    void onOptionsItemSelected(NtmMenuItem item);
}

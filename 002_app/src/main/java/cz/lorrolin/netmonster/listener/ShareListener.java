/*
 * Callback with separate notifications for a share succeeding or failing.
 */
package cz.lorrolin.netmonster.listener;

public interface ShareListener {
    void onSuccess();
    void onFailure();

}

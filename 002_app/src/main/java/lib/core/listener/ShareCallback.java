package lib.core.listener;

/**
 * Screen that lists cells to share: told when ShareDialog has sent them, and when its selection is
 * cleared.
 */
public interface ShareCallback {
    void onSuccess();

    void onSelectionCleared();
}

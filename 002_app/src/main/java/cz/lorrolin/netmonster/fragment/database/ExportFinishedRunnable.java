/*
 * When run, it closes ExportFragment's snackbar and forgets it; a detached fragment or a missing
 * or hidden snackbar is ignored.
 */
package cz.lorrolin.netmonster.fragment.database;

/**
 * Hides ExportFragment's result snackbar once its text has been shown.
 */
final class ExportFinishedRunnable implements Runnable {
    private final ExportFragment fragment;

    ExportFinishedRunnable(ExportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.snackbar != null && fragment.snackbar.isShown()) {
            fragment.snackbar.dismiss();
            // With the field nulled, a later run finds no snackbar and does nothing.
            fragment.snackbar = null;
        }
    }
}

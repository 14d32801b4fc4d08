/*
 * Wraps a CellScanner.PendingTask as a Runnable whose run calls the static PendingTask.runTask
 * with it.
 */
package app.scanner;

public final class RunPendingTask implements Runnable {

    public final CellScanner.PendingTask task;

    public RunPendingTask(CellScanner.PendingTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        CellScanner.PendingTask.runTask(this.task);
    }

}

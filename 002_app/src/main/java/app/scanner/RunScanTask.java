/*
 * Wraps a CellScanner.ScanTask as a Runnable; run calls the task's own execute method directly.
 */
package app.scanner;

public final class RunScanTask implements Runnable {

    public final CellScanner.ScanTask task;

    public RunScanTask(CellScanner.ScanTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.execute();
    }

}

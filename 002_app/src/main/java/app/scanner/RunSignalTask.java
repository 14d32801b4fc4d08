/*
 * Wraps a SignalMonitor.MonitorTask as a Runnable whose run calls the static MonitorTask.runTask
 * with it.
 */
package app.scanner;

public final class RunSignalTask implements Runnable {

    public final SignalMonitor.MonitorTask task;

    public RunSignalTask(SignalMonitor.MonitorTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        SignalMonitor.MonitorTask.runTask(this.task);
    }

}

/*
 * Wraps a NetworkTracker.TrackerTask as a Runnable whose run calls the static TrackerTask.runTask
 * with it.
 */
package app.scanner;

public final class RunTrackerTask implements Runnable {

    public final NetworkTracker.TrackerTask task;

    public RunTrackerTask(NetworkTracker.TrackerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        NetworkTracker.TrackerTask.runTask(this.task);
    }

}

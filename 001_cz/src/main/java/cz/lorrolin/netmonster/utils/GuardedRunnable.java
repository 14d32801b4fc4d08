package cz.lorrolin.netmonster.utils;

/**
 * [Runnable] that delegates execution of the wrapped task to {@link MainThreadExecutor#runSafely(Runnable)}.
 */
public final class GuardedRunnable implements Runnable {

    public final Runnable task;

    public GuardedRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MainThreadExecutor.runSafely(task);
    }
}

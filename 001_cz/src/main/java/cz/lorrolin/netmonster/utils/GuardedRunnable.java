package cz.lorrolin.netmonster.utils;

/**
 * [Runnable] that runs the wrapped task and ignores a {@link NullPointerException} it throws, as
 * {@link MainThreadExecutor} does.
 */
public final class GuardedRunnable implements Runnable {

    public final Runnable task;

    public GuardedRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            task.run();
        } catch (NullPointerException e) {
            // no-op
        }
    }
}

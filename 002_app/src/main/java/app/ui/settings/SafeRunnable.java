package app.ui.settings;

/**
 * Runnable that is safe against NullPointerException happening
 * in {@link Runnable#run()}
 */
public final class SafeRunnable implements Runnable {

    public final Runnable runnable;

    public SafeRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // A null runnable is also absorbed here; exceptions other than NullPointerException still
        // propagate.
        try {
            runnable.run();
        } catch (NullPointerException e) {
        }
    }
}

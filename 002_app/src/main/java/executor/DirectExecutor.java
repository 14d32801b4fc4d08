/*
 * Runs each submitted Runnable on the caller's thread before execute returns, so exceptions from
 * the task reach the caller.
 */
package executor;

import java.util.concurrent.Executor;

import annotations.NotNull;

/**
 * Executor that runs synchronously
 */
public final class DirectExecutor implements Executor {

    /**
     * Shared instance, built with the int constructor, which ignores its argument.
     */
    @NotNull
    public static final DirectExecutor INSTANCE = new DirectExecutor(0);

    public DirectExecutor() {
    }

    @Override
    public void execute(@NotNull Runnable command) {
        command.run();
    }

    public DirectExecutor(int i) {
    }
}

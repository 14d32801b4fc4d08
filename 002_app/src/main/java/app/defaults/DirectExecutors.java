/*
 * Exposes the shared DirectExecutor.INSTANCE as an Executor through one static accessor.
 */
package app.defaults;

import java.util.concurrent.Executor;

public final class DirectExecutors {

    public static Executor getDirectExecutor(){
        return DirectExecutor.INSTANCE;
    }
}

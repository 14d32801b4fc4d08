/*
 * Adapts an Android Handler to the Executor interface: each task handed to execute is posted to
 * the handler's thread instead of running on the caller's.
 */
package cz.lorrolin.netmonster.core.feature.config;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}

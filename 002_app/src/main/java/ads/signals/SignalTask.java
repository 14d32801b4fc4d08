/*
 * Lets c run getSignalsInternal on the provider's pool, so the wait for initialization can be
 * bounded by a timeout. data is always passed as null.
 */
package ads.signals;

import android.content.Context;

import java.util.concurrent.Callable;

public final class SignalTask
        implements Callable {
    public final AdSignalsProvider owner;
    public final Context context;

    public SignalTask(AdSignalsProvider owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object call() {
        return this.owner.getSignalsInternal(this.context, null);
    }
}

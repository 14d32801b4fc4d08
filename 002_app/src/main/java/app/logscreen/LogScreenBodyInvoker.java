/*
 * Two-argument adapter that forwards the captured LogFragment, with the Composer and Integer
 * arguments, to LogFragment.LogScreenBody and returns its result.
 */
package app.logscreen;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class LogScreenBodyInvoker implements Function2 {
    public final LogFragment owner;

    public LogScreenBodyInvoker(LogFragment owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        return LogFragment.LogScreenBody(owner, (Composer) arg1, (Integer) arg2);
    }
}

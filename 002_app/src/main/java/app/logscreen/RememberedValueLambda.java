/*
 * Stores an a_2 callback and an m4_2 value, and passes both to LogScreenKt.dismissAndRun, in that
 * order, each time the no-argument callback is invoked.
 */
package app.logscreen;

import mu.a_2;
import t1.m4_2;

/**
 * No-arg lambda that delegates to {@code LogScreenKt.dismissAndRun}.
 */
@SuppressWarnings("unchecked")
public final class RememberedValueLambda implements a_2 {
    public final a_2 factory;
    public final m4_2 key;

    public RememberedValueLambda(a_2 factory, m4_2 key) {
        this.factory = factory;
        this.key = key;
    }

    @Override
    public Object invoke() {
        return LogScreenKt.dismissAndRun(this.factory, this.key);
    }
}

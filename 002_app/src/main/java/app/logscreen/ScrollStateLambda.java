/*
 * Wraps a captured o1_2 value so that LogScreenKt.hasItems is evaluated again on every no-argument
 * call rather than once.
 */
package app.logscreen;

import androidx.compose.foundation.lazy.o1_2;
import mu.a_2;

/**
 * No-arg lambda that returns {@code LogScreenKt.hasItems(state)}.
 */
public final class ScrollStateLambda implements a_2 {
    public final o1_2 state;

    public ScrollStateLambda(o1_2 state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        return LogScreenKt.hasItems(this.state);
    }
}

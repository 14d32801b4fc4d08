/*
 * Zero-argument function that calls LogScreenKt.scrollToTop with the captured r0_2 and o1_2
 * values, so each invocation acts on the same pair.
 */
package app.logscreen;

import androidx.compose.foundation.lazy.o1_2;
import gv.r0_2;
import kotlin.jvm.functions.Function0;

public final class RowStateSupplier implements Function0 {

    public final r0_2 scope;
    public final o1_2 state;

    public RowStateSupplier(r0_2 scope, o1_2 state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public Object invoke() {
        return LogScreenKt.scrollToTop(scope, state);
    }
}

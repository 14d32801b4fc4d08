/*
 * Captures filter state and five callbacks, and passes them ahead of the slot's own t6_2, j0_2 and
 * Integer arguments to LogFiltersScreenKt.slotLayout.
 */
package app.logscreen;

import androidx.compose.foundation.layout.t6_2;
import app.log.vm.LogFiltersUiState;
import mu.a_2;
import mu.l_2;
import mu.p_2;
import mu.q_2;
import t1.j0_2;

/**
 * Three-arg lambda that delegates to {@code LogFiltersScreenKt.slotLayout} with the captured arguments.
 */
public final class SlotLayoutLambda implements q_2 {
    public final LogFiltersUiState config;
    public final l_2 header;
    public final p_2 body;
    public final p_2 footer;
    public final a_2 padding;
    public final a_2 modifier;

    public SlotLayoutLambda(LogFiltersUiState config, l_2 header, p_2 body,
                            p_2 footer, a_2 padding, a_2 modifier) {
        this.config = config;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.padding = padding;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // body and footer share type p_2, and padding and modifier share a_2, so swapping either
        // pair still compiles but passes callbacks to the wrong parameters.
        return LogFiltersScreenKt.slotLayout(this.config, this.header, this.body, this.footer,
                this.padding, this.modifier, (t6_2) p1, (j0_2) p2, (Integer) p3);
    }
}

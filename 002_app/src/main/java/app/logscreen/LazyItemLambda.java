/*
 * Renders a lazy-list item through LogScreenKt.nativeAdItemContent, putting the NativeAdState
 * fixed at construction ahead of the item's i_2, j0_2 and Integer arguments.
 */
package app.logscreen;

import androidx.compose.foundation.lazy.i_2;
import app.button.NativeAdState;
import t1.j0_2;
import mu.q_2;

public final class LazyItemLambda implements q_2 {
    public final NativeAdState state;

    public LazyItemLambda(NativeAdState state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return LogScreenKt.nativeAdItemContent(this.state, (i_2) p1, (j0_2) p2, (Integer) p3);
    }
}

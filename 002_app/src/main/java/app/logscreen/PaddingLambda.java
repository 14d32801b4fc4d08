/*
 * Fixes three flags that come before the call's own arguments in
 * LocationPermissionScreenKt.permissionsColumn.
 */
package app.logscreen;

import androidx.compose.foundation.layout.t6_2;
import mu.q_2;
import t1.j0_2;

public final class PaddingLambda implements q_2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public PaddingLambda(boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The three flags are positional and of the same type, so their order here must match the
        // delegate's parameters.
        return LocationPermissionScreenKt.permissionsColumn(this.firstFlag, this.secondFlag, this.thirdFlag, (t6_2) p1, (j0_2) p2, (Integer) p3);
    }
}

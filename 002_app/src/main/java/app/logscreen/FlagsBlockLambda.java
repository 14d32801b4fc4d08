/*
 * Stores three flags, an a_2 callback and two ints, and forwards them ahead of the call's own
 * arguments to LocationPermissionScreenKt.permissionsContentWithDefaults.
 */
package app.logscreen;

import mu.a_2;
import mu.p_2;
import t1.j0_2;

public final class FlagsBlockLambda implements p_2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final a_2 content;
    public final int flags;
    public final int changed;

    public FlagsBlockLambda(boolean firstFlag, boolean secondFlag, boolean thirdFlag, a_2 content, int flags, int changed) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The three booleans are positional, so swapping them silently changes which flag the
        // delegate receives.
        return LocationPermissionScreenKt.permissionsContentWithDefaults(this.firstFlag, this.secondFlag, this.thirdFlag, this.content, this.flags, this.changed, (j0_2) p1, (Integer) p2);
    }
}

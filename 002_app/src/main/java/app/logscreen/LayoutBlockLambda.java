/*
 * Captures two a_2 callbacks and two ints, and forwards them ahead of the cast j0_2 and Integer
 * arguments to LocationPermissionScreenKt.locationPermissionScreenWithDefaults.
 */
package app.logscreen;

import mu.a_2;
import mu.p_2;
import t1.j0_2;

public final class LayoutBlockLambda implements p_2 {
    public final a_2 leading;
    public final a_2 trailing;
    public final int count;
    public final int changed;

    public LayoutBlockLambda(a_2 leading, a_2 trailing, int count, int changed) {
        this.leading = leading;
        this.trailing = trailing;
        this.count = count;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // leading and trailing share a type, so their order here is the only thing that tells them
        // apart.
        return LocationPermissionScreenKt.locationPermissionScreenWithDefaults(this.leading, this.trailing, this.count, this.changed, (j0_2) p1, (Integer) p2);
    }
}

/*
 * Wraps a no-argument a_2 callback so it can be handed to
 * LocationPermissionScreenKt.grantPermissionButton when this two-argument callback runs.
 */
package app.logscreen;

import mu.a_2;
import mu.p_2;
import t1.j0_2;

public final class ContentBlockLambda implements p_2 {
    public final a_2 content;

    public ContentBlockLambda(a_2 content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return LocationPermissionScreenKt.grantPermissionButton(this.content, (j0_2) p1, (Integer) p2);
    }
}

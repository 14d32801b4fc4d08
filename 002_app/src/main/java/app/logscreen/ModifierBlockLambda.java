/*
 * Captures a d0_2 value, an a_2 callback and two ints, and on each two-argument call passes them,
 * then the cast j0_2 and Integer arguments, to LogScreenKt.invokeToTopButton.
 */
package app.logscreen;

import androidx.compose.ui.d0_2;
import mu.a_2;
import mu.p_2;
import t1.j0_2;

public final class ModifierBlockLambda implements p_2 {
    public final d0_2 modifier;
    public final a_2 content;
    public final int flags;
    /**
     * Forwarded as given; nothing in this class reads it.
     */
    public final int changed;

    public ModifierBlockLambda(d0_2 modifier, a_2 content, int flags, int changed) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return LogScreenKt.invokeToTopButton(this.modifier, this.content, this.flags, this.changed, (j0_2) p1, (Integer) p2);
    }
}

/*
 * Holds an Android Context and, when called with one argument, casts that argument to CellInfoBase
 * and passes both to LogFragment.startEditActivity.
 */
package app.logscreen;

import android.content.Context;
import cell.CellInfoBase;
import mu.l_2;

public final class ContextLambda implements l_2 {
    public final Context context;

    public ContextLambda(Context context) {
        this.context = context;
    }

    @Override
    public Object invoke(Object ignored) {
        return LogFragment.startEditActivity(this.context, (CellInfoBase) ignored);
    }
}

/*
 * Adapts a one-argument call into LocationPermissionScreenKt.evaluatePermissions, passing the two
 * stored callbacks and the activity ahead of the argument cast to a Map; a non-Map argument fails
 * with ClassCastException.
 */
package app.logscreen;

import android.app.Activity;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivityMapInvoker implements Function1 {

    public final Function0 onStart;
    public final Activity activity;
    public final Function0 onStop;

    public ActivityMapInvoker(Function0 onStart, Activity activity, Function0 onStop) {
        this.onStart = onStart;
        this.activity = activity;
        this.onStop = onStop;
    }

    @Override
    public Object invoke(Object arg1) {
        return LocationPermissionScreenKt.evaluatePermissions(onStart, activity, onStop, (Map) arg1);
    }
}

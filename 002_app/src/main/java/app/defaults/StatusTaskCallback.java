/*
 * Passes a result Status to the task source through rf.s_2.a, and passes a failure Status to it
 * wrapped in an ApiException.
 */
package app.defaults;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class StatusTaskCallback implements com.google.android.gms.common.api.internal.b_2.b_3 {

    public final kh.l_2 taskSource;

    public StatusTaskCallback(kh.l_2 taskSource) {
        uf.z_2.v(taskSource);
        this.taskSource = taskSource;
    }

    @Override
    public final void a(Object result) {
        rf.s_2.a((Status) result, null, this.taskSource);
    }

    @Override
    public final void b(@m.q0_2 Status status) {
        // A null status returns early, so this call leaves the task source untouched.
        if (status == null) {
            return;
        }
        this.taskSource.b(new ApiException(status));
    }

}

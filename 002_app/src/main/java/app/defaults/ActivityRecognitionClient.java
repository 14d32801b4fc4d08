/*
 * Wraps each activity-recognition and transition call in an operation object, puts it with its own
 * numeric code into a fresh rf.r_2 builder, and submits the built value through the inherited n0,
 * returning the resulting task. All six overrides follow this create, fill, submit pattern. The
 * static block creates CLIENT_KEY and API once when the class loads, and both constructors pass
 * that API to the superclass, so API is set before any instance exists. Only q passes 0 to n0 and
 * sets builder.c; the other five pass 1.
 */
package app.defaults;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import wg.i1_2;

public final class ActivityRecognitionClient extends com.google.android.gms.common.api.b_2 implements wg.c_2 {

    public static final com.google.android.gms.common.api.a_2.g_2 CLIENT_KEY;
    public static final com.google.android.gms.common.api.a_2 API;

    /**
     * The Activity constructor passes the activity twice, as context and as the second argument;
     * the Context constructor passes null in that second slot.
     */
    public ActivityRecognitionClient(Activity activity) {
        super(activity, activity, API, com.google.android.gms.common.api.a_2.d_2.s, com.google.android.gms.common.api.b_2.a_2.c);
    }

    public ActivityRecognitionClient(Context context) {
        super(context, null, API, com.google.android.gms.common.api.a_2.d_2.s, com.google.android.gms.common.api.b_2.a_2.c);
    }

    @Override
    public final kh.k_2<Void> C(PendingIntent pendingIntent) {
        rf.r_2.a_2 builder = rf.r_2.a();
        builder.a = new RemoveTransitionOp(pendingIntent);
        builder.d = 2406;
        return n0(1, builder.a());
    }

    @Override
    public final kh.k_2<Void> E(long intervalMillis, PendingIntent pendingIntent) {
        wg.n0_2 requestBuilder = new wg.n0_2();
        requestBuilder.a(intervalMillis);
        i1_2 request = requestBuilder.b();
        // The inherited d is copied into the built request's z0 before the request is wrapped, so
        // the operation captures a request that already carries it.
        request.z0 = d;
        RequestActivityUpdatesOp requestActivityUpdatesOp = new RequestActivityUpdatesOp(request, pendingIntent);
        rf.r_2.a_2 builder = rf.r_2.a();
        builder.a = requestActivityUpdatesOp;
        builder.d = 2401;
        return n0(1, builder.a());
    }

    @Override
    public final kh.k_2<Void> e(PendingIntent pendingIntent) {
        RemoveActivityUpdatesOp removeActivityUpdatesOp = new RemoveActivityUpdatesOp(pendingIntent);
        rf.r_2.a_2 builder = rf.r_2.a();
        builder.a = removeActivityUpdatesOp;
        builder.d = 2402;
        return n0(1, builder.a());
    }

    @Override
    public final kh.k_2<Void> q(PendingIntent pendingIntent, wg.m0_2 request) {
        // q is the only method that hands pendingIntent and a message to uf.z_2.w before building
        // its operation.
        uf.z_2.w(pendingIntent, "PendingIntent must be specified.");
        TransitionRequestOp transitionRequestOp = new TransitionRequestOp(this, pendingIntent, request);
        rf.r_2.a_2 builder = rf.r_2.a();
        builder.c = new of.e_2[]{wg.v1_2.b};
        builder.d = 2410;
        builder.a = transitionRequestOp;
        return n0(0, builder.a());
    }

    @Override
    public final kh.k_2<Void> w(PendingIntent pendingIntent) {
        rf.r_2.a_2 builder = rf.r_2.a();
        builder.a = new FlushTransitionOp(pendingIntent);
        builder.d = 2411;
        return n0(1, builder.a());
    }

    @Override
    public final kh.k_2<Void> z(wg.f_2 transitionRequest, PendingIntent pendingIntent) {
        // As in E, the inherited d is stamped onto the request, here its u0 field, before the
        // operation captures it.
        transitionRequest.u0 = d;
        RequestTransitionOp finalTransitionOp = new RequestTransitionOp(transitionRequest, pendingIntent);
        rf.r_2.a_2 builder = rf.r_2.a();
        builder.a = finalTransitionOp;
        builder.d = 2405;
        return n0(1, builder.a());
    }

    static {
        // The key is kept in a local so that the same instance is both stored in CLIENT_KEY and
        // passed to the API constructor.
        com.google.android.gms.common.api.a_2.g_2 clientKey = new com.google.android.gms.common.api.a_2.g_2<>(0);
        CLIENT_KEY = clientKey;
        API = new com.google.android.gms.common.api.a_2<>("ActivityRecognition.API", new ClientBuilder(0), clientKey);
    }

}

/*
 * Location client built on ActivityRecognitionRegistry.API that registers and removes a wg.k_2
 * listener. p wraps the listener and executor in a holder tagged with wg.k_2's simple name, pairs
 * a register callback and a remove callback around that holder, and submits them through X. A
 * builds a key from the listener with the same tag string and passes it to Z. c0 returns null for
 * every context.
 */
package app.defaults;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.Executor;

public final class LocationClient extends com.google.android.gms.common.api.b_2 implements wg.o_2 {

    public static final int DEFAULT_VALUE = 0;

    public LocationClient(Activity activity) {
        super(activity, activity, ActivityRecognitionRegistry.API, com.google.android.gms.common.api.a_2.d_2.s, com.google.android.gms.common.api.b_2.a_2.c);
    }

    public LocationClient(Context context) {
        super(context, null, ActivityRecognitionRegistry.API, com.google.android.gms.common.api.a_2.d_2.s, com.google.android.gms.common.api.b_2.a_2.c);
    }

    @Override
    public final kh.k_2<Void> A(wg.k_2 listener) {
        return Z(com.google.android.gms.common.api.internal.g_2.c(listener, wg.k_2.class.getSimpleName()), 2440).m(Runnable::run, ResultDirectRunner.INSTANCE);
    }

    @Override
    public final String c0(Context context) {
        return null;
    }

    @Override
    public final kh.k_2<Void> p(wg.l_2 request, Executor executor, wg.k_2 listener) {
        com.google.android.gms.common.api.internal.f_2 holder = com.google.android.gms.common.api.internal.g_2.b(listener, executor, wg.k_2.class.getSimpleName());
        LocationRequestCallback requestCallback = new LocationRequestCallback(holder, request);
        LocationRemoveCallback removeCallback = new LocationRemoveCallback(holder);
        // Both callbacks share the one holder, and the holder is also set as builder.d, so
        // registration and removal refer to the same listener wrapper.
        com.google.android.gms.common.api.internal.i_2.a_2 builder = com.google.android.gms.common.api.internal.i_2.a();
        builder.a = requestCallback;
        builder.b = removeCallback;
        builder.d = holder;
        builder.g = 2434;
        return X(builder.a());
    }

}

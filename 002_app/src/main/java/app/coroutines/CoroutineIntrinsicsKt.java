/*
 * Holds static coroutine helpers. One returns the shared suspended marker, one does nothing, and
 * the uninterceptedOrReturn entry point throws if its body ever runs.
 */
package app.coroutines;

import du.f_2;

import lt.l1_2;
import lt.p0_2;

import annotations.NotNull;

public class CoroutineIntrinsicsKt extends CoroutineIntrinsicsBase {
    public CoroutineIntrinsicsKt() {
        super(0);
    }

    @NotNull
    public static Object getCoroutineSuspended() {
        // Callers compare a returned value with this singleton to tell whether a call suspended.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @l1_2(version = "1.3")
    public static void suspendNoOp() {
    }

    @f_2
    @l1_2(version = "1.3")
    public static final <T> Object suspendUninterceptedOrReturn(mu.Function1<? super xt.f_2<? super T>, ? extends Object> block, xt.f_2<? super T> continuation) {
        // Reaching this body always throws; the message marks the function as intrinsic.
        throw new p0_2("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic", 0);
    }

    public CoroutineIntrinsicsKt(int i) {
        super(0);
    }
}

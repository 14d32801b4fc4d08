/*
 * Two locking helpers: one returns the given lock object or a fresh Object when passed null, and
 * the other runs an action while holding an object's monitor and returns its result.
 */
package app.sync;

import lt.f1_2;

import annotations.l_2;
import annotations.m_2;

public final class SyncKt {

    @l_2
    public static final Object orNewObject(@m_2 Object obj) {
        return obj != null ? obj : new Object();
    }

    public static Object orNewObject$default(Object obj, int mask, Object unused) {
        // Bit 0 of mask marks an omitted argument.
        if ((mask & 1) != 0) obj = null;
        return orNewObject(obj);
    }

    @f1_2
    public static final <R> R withLock(@l_2 Object obj, @l_2 mu.a_2<? extends R> action) {
        synchronized (obj) {
            return (R) action.invoke();
        }
    }
}

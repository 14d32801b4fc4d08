/*
 * Provides a reflective proxy handler that ignores the proxy, method and arguments. Every
 * intercepted call returns Unit.INSTANCE.
 */
package jc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.Unit;

public final class p0_2 implements InvocationHandler {
    public p0_2() {}

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        return Unit.INSTANCE;
    }

    public p0_2(int i) {}
}

/*
 * Stateless two-argument function behind MonitorItemSingletons.monitorItemLambda: it casts its
 * arguments and calls MonitorItemSingletons.MonitorPrimaryItem; the int constructor ignores its
 * value.
 */
package app.monitor;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SingletonInvokerA implements Function2 {
    public SingletonInvokerA() {}

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        return MonitorItemSingletons.MonitorPrimaryItem((Composer) $composer, (Integer) $changed);
    }

    public SingletonInvokerA(int i) {}
}

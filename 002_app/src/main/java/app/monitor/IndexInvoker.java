/*
 * Holds one int and forwards it, with the Composer and Integer given to invoke, to
 * MonitorPrimaryItemKt.monitorPrimaryItemPreviewCompat.
 */
package app.monitor;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class IndexInvoker implements Function2 {
    public final int flags;

    public IndexInvoker(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return MonitorPrimaryItemKt.monitorPrimaryItemPreviewCompat(this.flags, (Composer) obj, (Integer) obj2);
    }
}

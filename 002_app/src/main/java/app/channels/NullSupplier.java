/*
 * Provides a stateless Function0 whose invoke always returns null. INSTANCE is a shared singleton.
 */
package app.channels;

import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {

    public static final NullSupplier INSTANCE;

    public final Void nothing() {
        // do nothing
        return null;
    }

    public NullSupplier() {
    }

    static {
        // The int constructor is used only for this single shared instance.
        NullSupplier supplier = new NullSupplier(0);
        INSTANCE = supplier;
    }

    @Override
    public Object invoke() {
        return null;
    }

    public NullSupplier(int i) {
    }
}

package app.logscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongToConstantMapper implements Function1 {

    public LongToConstantMapper() {}

    public LongToConstantMapper(int unused) {}

    @Override
    public Object invoke(Object arg1) {
        // The value is ignored; only the unboxing is kept.
        ((Long) arg1).longValue();
        // The result never depends on the input, but a null argument throws NullPointerException
        // when unboxed.
        return Unit.INSTANCE;
    }
}

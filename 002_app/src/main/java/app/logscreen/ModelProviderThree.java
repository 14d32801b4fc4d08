/*
 * Stateless Kotlin Function2 that runs LogScreenSingletons.INSTANCE.buildFilterPreview for its
 * side effects and always returns Unit.INSTANCE.
 */
package app.logscreen;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-arg lambda that delegates to {@code LogScreenSingletons.buildFilterPreview}.
 */
public final class ModelProviderThree implements Function2 {

    public ModelProviderThree() {}

    public ModelProviderThree(int ignored) {}

    @Override
    public Object invoke(Object p1, Object p2) {
        LogScreenSingletons.INSTANCE.buildFilterPreview((Composer) p1, (Integer) p2);
        // The delegate's own result is discarded, so callers only ever see Unit.
        return Unit.INSTANCE;
    }
}

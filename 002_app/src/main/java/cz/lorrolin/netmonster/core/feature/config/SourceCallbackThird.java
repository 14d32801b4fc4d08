/*
 * A Function1 that casts its argument to a Function2 and forwards it, with the stored source, to
 * StatsModelFactory.listen, returning that result.
 */
package cz.lorrolin.netmonster.core.feature.config;

import mu.Function2;
import mu.Function1;

public final class SourceCallbackThird implements Function1 {

    public final StatsModelFactory source;

    public SourceCallbackThird(StatsModelFactory source) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        return StatsModelFactory.listen(source, (Function2) obj);
    }
}

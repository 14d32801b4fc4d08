/*
 * A Function1 that casts its argument to a Function2 and hands it, with the stored source, to
 * TelephonyConfigSource.listenOne, returning that result.
 */
package cz.lorrolin.netmonster.core.feature.config;

import mu.Function2;
import mu.Function1;

public final class SourceCallbackOne implements Function1 {

    public final TelephonyConfigSource source;

    public SourceCallbackOne(TelephonyConfigSource source) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        return TelephonyConfigSource.listenOne(source, (Function2) obj);
    }
}

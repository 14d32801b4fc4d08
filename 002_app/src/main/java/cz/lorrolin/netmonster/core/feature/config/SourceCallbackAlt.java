/*
 * A Function1 that casts its argument to a Function2 and hands it, with the stored source, to
 * TelephonyConfigSourceAlt.listenOne, returning that result.
 */
package cz.lorrolin.netmonster.core.feature.config;

import mu.Function2;
import mu.Function1;

public final class SourceCallbackAlt implements Function1 {

    public final TelephonyConfigSourceAlt source;

    public SourceCallbackAlt(TelephonyConfigSourceAlt source) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        return TelephonyConfigSourceAlt.listenOne(source, (Function2) obj);
    }
}

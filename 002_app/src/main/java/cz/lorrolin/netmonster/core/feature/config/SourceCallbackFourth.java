/*
 * A Function1 that casts its argument to a Function2 and passes it, together with the stored
 * source, to TelephonyConfigSourceFourth.listen, returning that result.
 */
package cz.lorrolin.netmonster.core.feature.config;

import mu.Function2;
import mu.Function1;

public final class SourceCallbackFourth implements Function1 {

    public final TelephonyConfigSourceFourth source;

    public SourceCallbackFourth(TelephonyConfigSourceFourth source) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        return TelephonyConfigSourceFourth.listen(source, (Function2) obj);
    }
}

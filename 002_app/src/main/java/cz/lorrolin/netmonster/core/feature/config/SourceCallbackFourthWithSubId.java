/*
 * A Function1 that casts its argument to a Function2 and forwards it, with the stored source and
 * subscription id, to TelephonyConfigSourceFourth.listenWithSubId.
 */
package cz.lorrolin.netmonster.core.feature.config;

import mu.Function2;
import mu.Function1;

public final class SourceCallbackFourthWithSubId implements Function1 {

    public final TelephonyConfigSourceFourth source;

    public final Integer subscriptionId;

    public SourceCallbackFourthWithSubId(TelephonyConfigSourceFourth source, Integer subscriptionId) {
        this.source = source;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public final Object invoke(Object obj) {
        // The id is a boxed Integer passed on unchanged, so a null id reaches listenWithSubId as
        // null.
        return TelephonyConfigSourceFourth.listenWithSubId(source, subscriptionId, (Function2) obj);
    }
}

/*
 * A Function1 that casts its argument to a Function2 and forwards it, with the stored source and
 * subscription id, to TelephonyConfigSourceAlt.listenWithSubId.
 */
package cz.lorrolin.netmonster.core.feature.config;

import mu.Function2;
import mu.Function1;

public final class SourceCallbackWithSubIdAlt implements Function1 {

    public final TelephonyConfigSourceAlt source;

    public final Integer subscriptionId;

    public SourceCallbackWithSubIdAlt(TelephonyConfigSourceAlt source, Integer subscriptionId) {
        this.source = source;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public final Object invoke(Object obj) {
        // The subscription id is a boxed Integer passed through untouched, so null is handed on as
        // null.
        return TelephonyConfigSourceAlt.listenWithSubId(source, subscriptionId, (Function2) obj);
    }
}

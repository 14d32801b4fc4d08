/*
 * A Function1 that casts its argument to a Function2 and forwards it, with the stored source and
 * subscription id, to TelephonyConfigSource.listenWithSubId.
 */
package cz.lorrolin.netmonster.core.feature.config;

import mu.Function2;
import mu.Function1;

public final class SourceCallbackWithSubId implements Function1 {

    public final TelephonyConfigSource source;

    public final Integer subscriptionId;

    public SourceCallbackWithSubId(TelephonyConfigSource source, Integer subscriptionId) {
        this.source = source;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public final Object invoke(Object obj) {
        // The subscription id is a boxed Integer passed through untouched, so null is handed on as
        // null.
        return TelephonyConfigSource.listenWithSubId(source, subscriptionId, (Function2) obj);
    }
}

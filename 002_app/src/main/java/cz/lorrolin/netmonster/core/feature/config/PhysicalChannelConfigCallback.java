/*
 * A Function1 that casts its argument to a Function2 and passes it, with the subscription id fixed
 * at construction, to PhysicalChannelConfigSource.listen, returning that call's result.
 */
package cz.lorrolin.netmonster.core.feature.config;

import mu.Function2;
import mu.Function1;

public final class PhysicalChannelConfigCallback implements Function1 {

    public final int subscriptionId;

    public PhysicalChannelConfigCallback(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    @Override
    public final Object invoke(Object it) {
        return PhysicalChannelConfigSource.listen(subscriptionId, (Function2) it);
    }
}

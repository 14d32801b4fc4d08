package lib.core.listener;

import cz.lorrolin.netmonster.core.pcc.PhysicalChannelSnapshot;

/**
 * Receives the physical channel configurations that {@link cz.lorrolin.netmonster.core.pcc.PhysicalChannelListener}
 * reads, once per change.
 */
public interface PhysicalChannelSink {
    void onChanged(PhysicalChannelSnapshot snapshot);
}

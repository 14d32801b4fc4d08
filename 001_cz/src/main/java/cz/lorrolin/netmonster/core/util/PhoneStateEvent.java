package cz.lorrolin.netmonster.core.util;

import Y3.m;

/**
 * Wraps event & specific SIM for which an event should be triggered.
 */
public class PhoneStateEvent extends PhoneStateListenerPort {
    private final int event;

    public PhoneStateEvent(
            int event,
            @m Integer subscriptionId
    ) {
        // The subscription id may be null and is handed on unchanged.
        super(subscriptionId);
        this.event = event;
    }

    public final int getEvent() {
        return event;
    }
}

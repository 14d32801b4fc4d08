/*
 * Android LocationListener that hands each location change to LocationUpdates.sendLocation
 * together with the channel it was built with, bridging callbacks into coroutine channels.
 */
package cz.lorrolin.kotlin.location.source;

import android.location.Location;
import android.location.LocationListener;

import kotlinx.coroutines.channels.B;

public final class ChannelLocationListener implements LocationListener {

    public final B channel;

    public ChannelLocationListener(B channel) {
        this.channel = channel;
    }

    @Override
    public final void onLocationChanged(Location location) {
        LocationUpdates.sendLocation(this.channel, location);
    }
}

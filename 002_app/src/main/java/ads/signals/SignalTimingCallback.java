/*
 * Forwards z93 stage callbacks to the provider's w83 reporter, turning each given timestamp into a
 * duration measured up to now.
 */
package ads.signals;

import com.google.android.gms.internal.ads.z93;

public final class SignalTimingCallback
        implements z93 {
    public final AdSignalsProvider owner;

    public SignalTimingCallback(AdSignalsProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void a(int stage, long elapsedTime, String errorCode) {
        AdSignalsProvider.getSignalCollector(owner).e(
                stage,
                System.currentTimeMillis() - elapsedTime,
                errorCode
        );
    }

    @Override
    public final void b(int stage, long elapsedTime) {
        AdSignalsProvider.getSignalCollector(owner).d(
                stage,
                System.currentTimeMillis() - elapsedTime
        );
    }
}

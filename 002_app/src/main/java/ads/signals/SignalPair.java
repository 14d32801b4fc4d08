/*
 * Pairs a vm0 with an mo0. The constructor takes the mo0 first but stores it in second.
 */
package ads.signals;

import com.google.android.gms.internal.ads.mo0;
import com.google.android.gms.internal.ads.vm0;

public final class SignalPair {
    public final vm0 first;
    public final mo0 second;

    public SignalPair(mo0 adListener, vm0 adPair) {
        this.second = adListener;
        this.first = adPair;
    }
}

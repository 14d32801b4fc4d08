/*
 * Binder proxy bound to the ICorrelationIdProvider descriptor. It declares no calls of its own,
 * and AdManagerService.setCorrelationIdProvider accepts it.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.io_2;

public final class CorrelationIdProviderProxy extends io_2 implements IInterface {
    public CorrelationIdProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}

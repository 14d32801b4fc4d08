/*
 * Passes connection settings to BaseServiceClient. The six-argument constructor passes null in
 * place of its string, while the seven-argument one passes the string through and does not use
 * extra.
 */
package ads.signals;

import android.content.Context;
import android.os.Looper;

import meta2.BaseServiceClient;

public abstract class ConnectionClient
        extends BaseServiceClient {
    public ConnectionClient(Context context, Looper looper, int i, BaseServiceClient.ConnectionCallbacks callbacks, BaseServiceClient.ConnectionFailedListener failedListener, String string) {
        super(context, looper, i, callbacks, failedListener, null);
    }

    public ConnectionClient(Context context, Looper looper, int i, BaseServiceClient.ConnectionCallbacks callbacks, BaseServiceClient.ConnectionFailedListener failedListener, String string, int extra) {
        super(context, looper, i, callbacks, failedListener, string);
    }
}

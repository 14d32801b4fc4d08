/*
 * Builds the adapter by hand, filling its telephony service and context from the given context
 * before calling init(), which needs both. rebind() repeats this with a new context, which also
 * reloads the data.
 */
package cz.lorrolin.netmonster.log;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class LogAdapter_ extends LogAdapter {
    private Context context_;

    private LogAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static LogAdapter_ getInstance_(Context context) {
        return new LogAdapter_(context);
    }

    private void init_() {
        telephonyManager = ((TelephonyManager) context_.getSystemService(Context.TELEPHONY_SERVICE));
        context = context_;
        init();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}

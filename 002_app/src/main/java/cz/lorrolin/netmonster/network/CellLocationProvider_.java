/*
 * Subclass that builds a CellLocationProvider from a Context. The constructor and rebind both go
 * through init_, which sets the context and a LatLngCalculator. getLocation is rerouted onto
 * BackgroundExecutor, so the lookup and its database writes run off the calling thread.
 */
package cz.lorrolin.netmonster.network;

import android.content.Context;

import cz.lorrolin.netmonster.location.LatLngCalculator_;
import cz.lorrolin.netmonster.monitor.MonitorInterface;
import cz.lorrolin.netmonster.network.types.Type;
import cz.lorrolin.netmonster.support.MCCMNCPair;

import org.androidannotations.api.BackgroundExecutor;

public final class CellLocationProvider_ extends CellLocationProvider {

    private Context context_;

    private CellLocationProvider_(Context context) {
        context_ = context;
        init_();
    }

    public static CellLocationProvider_ getInstance_(Context context) {
        return new CellLocationProvider_(context);
    }

    private void init_() {
        context = context_;
        calculator = LatLngCalculator_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void getLocation(final MonitorInterface look, final Type type, final MCCMNCPair pair, final NetworkBundle info) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    CellLocationProvider_.super.getLocation(look, type, pair, info);
                } catch (Throwable e) {
                    // Any Throwable is passed to the default uncaught exception handler rather
                    // than vanishing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}

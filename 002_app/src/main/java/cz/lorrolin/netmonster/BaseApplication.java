/*
 * Sets up the app process: on creation it turns on logging of database queries and their
 * arguments, then registers the three entity types with the Torch persistence service.
 */
package cz.lorrolin.netmonster;

import android.app.Application;

import cz.lorrolin.netmonster.internet.InternetInternal$;
import cz.lorrolin.netmonster.network.CellDB$;
import cz.lorrolin.netmonster.network.CellOccurrence$;

import org.androidannotations.annotations.EApplication;
import org.brightify.torch.Settings;
import org.brightify.torch.TorchService;

@EApplication
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        // Enable queries log
        Settings.enableQueryLogging();
        Settings.enableQueryArgumentsLogging();

        // Registration happens in onCreate, before any activity runs, so the Torch queries in the
        // activities can use these types.
        TorchService.with(this)
                .register(CellDB$.create())
                .register(CellOccurrence$.create())
                .register(InternetInternal$.create());
    }

}

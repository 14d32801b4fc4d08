/*
 * Keeps one static list of RuleListener objects for the whole process. notifyRulesChanged can be
 * called from any thread and delivers the notice on the main looper.
 */
package cz.lorrolin.netmonster.imports.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered screens, on the main thread, that a download rule's database was refreshed.
 */
public class RuleEvents {

    /**
     * Copy-on-write, so a register or unregister call made while the posted task iterates does not
     * disturb that loop.
     */
    private static final List<RuleListener> sListeners = new CopyOnWriteArrayList<>();

    public static void register(RuleListener listener) {
        if (!sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void unregister(RuleListener listener) {
        sListeners.remove(listener);
    }

    public static void notifyRulesChanged() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (RuleListener listener : sListeners) {
                listener.onRulesChanged();
            }
        });
    }
}

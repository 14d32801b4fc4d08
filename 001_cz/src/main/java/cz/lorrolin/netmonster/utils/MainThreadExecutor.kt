package cz.lorrolin.netmonster.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Executes code on main thread, a [NullPointerException] thrown by the posted code is ignored.
 */
class MainThreadExecutor : Executor {
    /**
     * Handler that will execute code on main/UI thread
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable) {
        // Always posts, even from the main thread, so the runnable runs later and never inline.
        // Exceptions other than NullPointerException still reach the main thread.
        mainHandler.post {
            // Swallows NullPointerException only
            try {
                runnable.run()
            } catch (e: NullPointerException) {
                // no-op
            }
        }
    }

}

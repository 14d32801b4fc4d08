package app.ui.settings

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Ensures the [Runnable] provided is always executed on main thread.
 */
class MainThreadExecutor : Executor {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable) {
        // Posting always defers, even when called from the main thread, so the runnable never runs
        // inside execute.
        mainHandler.post {
            // NPEs thrown by the runnable are swallowed
            try {
                runnable.run()
            } catch (e: NullPointerException) {
            }
        }
    }
}

/*
 * Relays an observed lifecycle's start and stop callbacks to Feedback as app start and stop
 * events; it acts only once registered as an observer.
 */
package cz.lorrolin.netmonster.application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import feedback.Feedback

class AppLifecycle(
    private val feedback: Feedback
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        feedback.onAppStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        feedback.onAppStop()
    }
}

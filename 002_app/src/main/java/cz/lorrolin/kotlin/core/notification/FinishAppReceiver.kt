package cz.lorrolin.kotlin.core.notification

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cz.lorrolin.netmonster.application.App

/**
 * Finishes and removes all tasks of the app, then finishes the app itself.
 */
class FinishAppReceiver : BroadcastReceiver() {

    /**
     * Every app task is finished and removed before finishApp, so no task remains. Without an
     * ActivityManager, only finishApp runs.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.let { am ->
            am.appTasks?.forEach { task ->
                task.finishAndRemoveTask()
            }
        }
        App.instance.finishApp()
    }
}

package cz.lorrolin.kotlin.core

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat
import app.belterix.NotificationBoss
import app.belterix.Processor
import app.belterix.scanning
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The scanning service: while it runs, the processor scans the phone's cells and the ongoing
 * notification shows the current cell. Started with the app (and again after the permissions are
 * granted); the notification settings restart it so that the notification is built anew.
 */
class Core : Service() {

    companion object {
        @JvmStatic
        fun start(context: Context, action: String? = null) {
            ContextCompat.startForegroundService(context, Intent(context, Core::class.java).setAction(action))
        }

        @JvmStatic
        fun restart(context: Context, action: String? = null) = start(context, action)

        @JvmStatic
        fun stop(context: Context) = context.stopService(Intent(context, Core::class.java))
    }

    private val processor: Processor by inject()
    private val notifications by lazy { NotificationBoss(this) }
    private var scope: CoroutineScope? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A forced restart (the notification settings changed) builds the notifications anew from the current cells
        if (intent?.action == "FORCE_RESTART") {
            scope?.cancel()
            scope = null
        }
        // While the scan loop runs, its notifications (with their Exit action) stay as the loop built them
        startForeground(NotificationBoss.NO_NETWORK_ID, notifications.buildNotification(scope == null, processor.data))
        // One scan loop for the service's life; the first group (nothing scanned yet) keeps the placeholder
        if (scope == null) scope = CoroutineScope(Dispatchers.Default).also {
            it.launch { processor.scanning(this@Core).filterNot { group -> group.isConnected() }.collect { group -> notifications.buildCellsNotification(false, group) } }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        scope?.cancel()
        notifications.cancelAll()
        super.onDestroy()
    }
}

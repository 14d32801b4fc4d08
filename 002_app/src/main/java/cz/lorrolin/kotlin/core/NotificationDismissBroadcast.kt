package cz.lorrolin.kotlin.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.belterix.BelteRixManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Runs when the new-cell notification is swiped away: the next new cell starts a fresh count.
 */
class NotificationDismissBroadcast : BroadcastReceiver(), KoinComponent {

    private val alarm: BelteRixManager by inject()

    override fun onReceive(context: Context, intent: Intent) {
        alarm.clearCells()
    }
}

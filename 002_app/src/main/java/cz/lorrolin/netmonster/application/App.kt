package cz.lorrolin.netmonster.application

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import java.util.function.Consumer
import app.ui.settings.AppPreferences
import cz.lorrolin.kotlin.core.Core
import cz.lorrolin.kotlin.util.log.AndroidLogger
import cz.lorrolin.kotlin.util.log.Logger
import cz.lorrolin.netmonster.R
import org.koin.android.ext.koin.androidContext
import manta.manta
import org.koin.core.context.startKoin
import cz.lorrolin.netmonster.utils.Preferences

/**
 * The application: starts dependency injection and preferences, and creates the notification channels that
 * the scanning and logging notifications post to.
 */
class App : BaseApplication(), ServiceConnection {

    companion object {
        @JvmStatic
        lateinit var instance: App

        @JvmStatic
        fun get(): App = instance

        @JvmStatic
        fun getContext(): Context = instance

        /** An activity of the older generation started (BaseApplication tells foreground from background). */
        @JvmStatic
        fun onActivityStart() = BaseApplication.notifyActivityStarted()

        @JvmStatic
        fun onActivityStop(finishing: Boolean) = BaseApplication.notifyActivityStopped(finishing)

        /** A build that is not debuggable: the older drawer hides its debug entry. */
        @JvmStatic
        fun isRelease(): Boolean = instance.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE == 0

        /** The older settings' hidden debug entry opens the debug screen in debuggable builds only. */
        @JvmStatic
        fun isDebugAllowed(): Boolean = !isRelease()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        AppPreferences.init(this)
        Preferences(this)
        Logger.addLogger(AndroidLogger)
        createNotificationChannels()

        startKoin {
            androidContext(this@App)
            modules(dataModule, scanModule, monitorModule, logModule, shellModule, logScreenModule, manta, downloadModule, cellDbModule, importExportModule, debugModule, mapModule, settingsModule)
        }
    }

    private fun createNotificationChannels() {
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannels(
            listOf(
                NotificationChannel("Core-Foreground", getString(R.string.notification_channel_foreground), NotificationManager.IMPORTANCE_LOW),
                NotificationChannel("Core-Background", getString(R.string.notification_channel_background), NotificationManager.IMPORTANCE_MIN),
                NotificationChannel("NewCells", getString(R.string.notification_channel_new_cell), NotificationManager.IMPORTANCE_DEFAULT)
            )
        )
    }

    /**
     * The permission screen was passed (ActivityUtils.onLocationScreenDone): the scanning service starts.
     */
    fun onPermissionsGranted() {
        Core.start(this)
    }

    /**
     * Exit in the ongoing notification (FinishAppReceiver): the scanning service stops and the app's
     * notifications go.
     */
    fun finishApp() {
        Core.stop(this)
        onAppFinish()
    }

    /**
     * The user closes the whole app: nothing of it may stay on screen, so its notifications go too.
     */
    fun onAppFinish() {
        getSystemService(NotificationManager::class.java)?.cancelAll()
    }

    /**
     * Whether the app may read the phone's state (its SIMs): the older core and debug screen ask.
     */
    fun hasPhoneStatePermission(): Boolean =
        checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == android.content.pm.PackageManager.PERMISSION_GRANTED

    /** The older scan service's (service.Core) Messenger while the app is bound to it, and the calls waiting for it. */
    private var coreMessenger: Messenger? = null
    private val messengerCalls = mutableListOf<Consumer<Messenger>>()

    /** Play services client of the older drive screen's fused location updates. */
    val apiClient: GoogleApiClient by lazy {
        GoogleApiClient.Builder(this).addApi(LocationServices.API).build().also { it.connect() }
    }

    /** Hands the older scan service's Messenger to the call, binding the service first when needed. */
    fun withMessenger(call: Consumer<Messenger>) {
        coreMessenger?.let { call.accept(it); return }
        messengerCalls += call
        bindService(Intent().setClassName(this, "cz.lorrolin.netmonster.service.Core"), this, Context.BIND_AUTO_CREATE)
    }

    /** A binding that hands no binder (the service gave none) leaves the calls waiting. */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val messenger = Messenger(service ?: return)
        coreMessenger = messenger
        messengerCalls.toList().also { messengerCalls.clear() }.forEach { it.accept(messenger) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        coreMessenger = null
    }

    /** The older scan service (service.Core) runs while an older screen is in front, or in the background with its notification on. */
    fun isServiceAllowed(): Boolean = hasPhoneStatePermission() && (isForeground || Preferences.isNotificationEnabled())

    /** The older scan service's second notification is the summary of its group, which Android shows from 7.0 on. */
    fun isSecondaryNotificationEnabled(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N

    /** An older screen came to the front: the older scan service runs with its in-app notification. */
    override fun onEnteredForeground(event: ForegroundEvent) {
        cz.lorrolin.netmonster.service.Core.dispatchAction(this, cz.lorrolin.netmonster.service.Core.ACTION_RESUME)
    }

    /** The older screens went to the background: the older scan service keeps its notification, or stops when that is off. */
    override fun onEnteredBackground(event: BackgroundEvent) {
        cz.lorrolin.netmonster.service.Core.dispatchAction(this, if (Preferences.isNotificationEnabled())
            cz.lorrolin.netmonster.service.Core.ACTION_PAUSE_FOREGROUND else cz.lorrolin.netmonster.service.Core.ACTION_PAUSE_NOTHING)
    }
}

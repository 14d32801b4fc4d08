/*
 * Robolectric creates the manifest's application before the test body runs. The test only checks
 * what that startup left behind: the singleton, a started Koin context and the notification
 * channels.
 */
package cz.lorrolin.netmonster.application

import android.app.NotificationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The program starts through the manifest's application class.
 */
@RunWith(RobolectricTestRunner::class)
class AppTest {

    @After
    fun tearDown() {
        // Lets the next test's application start its own Koin context instead of finding one still
        // registered.
        stopKoin()
    }

    @Test
    fun startsInjectionAndNotificationChannels() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instance)
        assertNotNull(GlobalContext.getOrNull())

        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }.sorted()
        // The ids are sorted and compared as a whole list, so an extra or a missing channel fails.
        assertEquals(listOf("Core-Background", "Core-Foreground", "NewCells"), channels)
    }
}

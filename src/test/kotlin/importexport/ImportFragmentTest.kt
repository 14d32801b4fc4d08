/*
 * Writes a three-line CLF file into dbDir, picks it on the import screen and confirms the options
 * sheet. It then runs the service from the intent the screen started and expects the two valid
 * lines as imported cells. A second test starts the older import service on an NTM file holding an
 * empty array and expects the service to stop itself.
 */
package importexport

import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import app.cursor.dbDir
import cell.provider.ImportedCellContract
import cz.lorrolin.kotlin.download.MakeMeSmarterService
import cz.lorrolin.netmonster.imports.utils.ImportRequest
import cz.lorrolin.netmonster.imports.MakeMeSmarterService as OlderImportService
import cz.lorrolin.netmonster.R
import importing.ImportFragment
import importing.ImportOptionsSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shell.HostActivity
import java.io.File

/**
 * A CLF file in the app's folder is picked on the import screen, confirmed in the options sheet and
 * imported by the service; its broken line is skipped.
 */
@RunWith(RobolectricTestRunner::class)
class ImportFragmentTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls like the other tests but for up to 3000 rounds of 10 ms, about thirty seconds, and
     * returns quietly on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun fileOfTheAppFolderIsImportedThroughTheService() {
        val app = RuntimeEnvironment.getApplication()
        // The middle line has no fields; only the Prague and Brno lines are expected in the
        // imported table.
        File(app.dbDir, "cells.clf").writeText(
            "23003;26000101;31000;-1;50.08;14.42;0;Prague;0\n" +
                "this line is broken\n" +
                "23003;26000102;31000;-1;49.19;16.61;0;Brno;0\n"
        )
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = ImportFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val files = activity.findViewById<RadioGroup>(R.id.file_group)!!
        idleUntil { files.childCount > 0 }
        files.getChildAt(0).performClick()
        // The checked row shows the file: the file item stays for a picked one
        assertEquals(View.GONE, activity.findViewById<View>(R.id.localFile)!!.visibility)
        activity.findViewById<View>(R.id.action_import)!!.performClick()
        // Idles the looper so the options sheet is shown before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is tagged with its simple class name in the fragment's child manager; the cast
        // throws if it is absent.
        val sheet = fragment.childFragmentManager.findFragmentByTag(ImportOptionsSheet::class.java.simpleName) as ImportOptionsSheet
        sheet.requireDialog().findViewById<View>(R.id.ok)!!.performClick()

        // Robolectric only records started services, so the test builds the service from the
        // recorded intent. It then delivers one start command with flags 0 and startId 1.
        val intent = shadowOf(app).nextStartedService
        Robolectric.buildService(MakeMeSmarterService::class.java, intent).create().startCommand(0, 1)
        // Sorted by ci, so Prague's 26 000 101 comes before Brno's 26 000 102.
        val imported = { app.contentResolver.query(ImportedCellContract.contentUri, arrayOf("ci", "location"), null, null, "ci")!! }
        idleUntil { imported().use { it.count == 2 } }

        imported().use {
            assertEquals(2, it.count)
            it.moveToFirst()
            assertEquals(26_000_101L, it.getLong(0))
            assertEquals("Prague", it.getString(1))
            it.moveToNext()
            assertEquals("Brno", it.getString(1))
        }
    }

    @Test
    fun olderImportServiceStopsOnceItsImportIsDone() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "cells.ntm").apply { writeText("[]") }
        OlderImportService.startImport(app, ImportRequest(1, file, null, false, false))
        // The service is built from the intent that startImport recorded, and the test then waits
        // until the service has called stopSelf.
        val service = Robolectric.buildService(OlderImportService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()

        idleUntil { shadowOf(service).isStoppedBySelf }
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}

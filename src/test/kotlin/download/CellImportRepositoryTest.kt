/*
 * Runs CellImportRepository.importAsync on a cell file written to the app cache, then reads the
 * imported-cells table back through the content resolver. Each test writes either a JSON array or
 * a semicolon-separated text record. It builds the repository with the real DAOs, a
 * CellTransaction that does nothing and a plain Moshi. It then calls importAndWait, which pumps
 * the main looper until the returned job completes. One text test also seeds a caught cell: the
 * import must copy its location onto that cell, and a later package for another operator must not
 * remove the earlier rows.
 */
package download

import android.content.ContentValues
import android.os.Looper
import app.cell.db.CellTransaction
import app.importer.CellImportRepository
import cell.AndroidCell
import cell.SavedCell
import cell.db.CaughtCellDao
import cell.db.ImportsDao
import cell.lookup.DbCellResult
import cell.provider.CaughtCellContract
import cell.provider.ImportedCellContract
import com.squareup.moshi.Moshi
import export.model.FileImportRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Robolectric supplies the application, its cache directory and the content providers that the
 * queries below read, so the DAOs run on real Android classes.
 */
@RunWith(RobolectricTestRunner::class)
class CellImportRepositoryTest {

    /**
     * Stops the global Koin context after each test, so none carries over into the next one.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun jsonCellFileIsImportedIntoTheImportedTable() {
        val app = RuntimeEnvironment.getApplication()
        // The record nests mcc and mnc under network and names the cell id cid; the query below
        // reads them back as the mcc, mnc and ci columns, in the projection's order.
        val file = File(app.cacheDir, "cells.json").apply {
            writeText(
                """[{"network":{"mcc":230,"mnc":3},"technology":"LTE","cid":26000101,"area":31000,""" +
                    """"code":215,"frequency":1850,"latitude":50.08,"longitude":14.42,"location":"Prague"}]"""
            )
        }
        val repository = CellImportRepository(app, ImportsDao(app), CaughtCellDao(app), NoTransaction, Moshi.Builder().build())

        importAndWait(repository, FileImportRequest(id = 1, name = "test", path = file.path))

        app.contentResolver.query(ImportedCellContract.contentUri, arrayOf("mcc", "mnc", "ci", "area", "location"), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(230, it.getInt(0))
            assertEquals(3, it.getInt(1))
            assertEquals(26_000_101L, it.getLong(2))
            assertEquals(31_000, it.getInt(3))
            assertEquals("Prague", it.getString(4))
        }
    }

    @Test
    fun textCellFileIsImportedLinkedAndKeptByTheNextOperatorsImport() {
        val app = RuntimeEnvironment.getApplication()
        // The logged cell that the package holds
        app.contentResolver.insert(CaughtCellContract.contentUri, ContentValues().apply {
            // The ci follows the LTE layout eNB × 256 + cell: 101 + 256 × 101562 = 25,999,973,
            // which matches cell 101 and eNB 101562 in the text record below.
            put("mcc", 230); put("mnc", 3); put("technology", "LTE"); put("ci", 101L + 256L * 101_562L); put("area", 31000)
        })
        // 4G record: tech;mcc;mnc;cell;tac;eNB;pci;latitude;longitude;location;earfcn
        val file = File(app.cacheDir, "cells.ntm").apply { writeText("4G;230;3;101;31000;101562;215;50.08;14.42;Prague;1850\n") }
        val repository = CellImportRepository(app, ImportsDao(app), CaughtCellDao(app), NoTransaction, Moshi.Builder().build())

        importAndWait(repository, FileImportRequest(id = 2, name = "text", path = file.path))

        app.contentResolver.query(ImportedCellContract.contentUri, arrayOf("ci", "area", "location"), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            // This equals the seeded caught cell's ci, so the imported row and the caught cell
            // agree on mcc, mnc and ci.
            assertEquals(101L + 256L * 101_562L, it.getLong(0))
            assertEquals(31_000, it.getInt(1))
            assertEquals("Prague", it.getString(2))
        }
        // The caught cell was inserted without a location, so reading Prague here shows that the
        // import wrote the package's location onto it.
        app.contentResolver.query(CaughtCellContract.contentUri, arrayOf("location"), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("Prague", it.getString(0))
        }

        // Another operator's package leaves the first one's cells
        file.writeText("4G;230;1;2;15400;103267;101;50.07;14.43;Praha;1849\n")
        importAndWait(repository, FileImportRequest(id = 3, name = "text", path = file.path))
        // Sorted by mnc, two rows mean the mnc 1 cell was added and the mnc 3 cell from the first
        // import stayed.
        app.contentResolver.query(ImportedCellContract.contentUri, arrayOf("mnc"), null, null, "mnc")!!.use {
            assertEquals(2, it.count)
        }
    }

    @Test
    fun jsonCellWithANullAreaIsSkippedAndTheNextOneImported() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "cells.json").apply {
            // The first element's area is null; the assertions expect only the second element, cid
            // 26000101, in the table.
            writeText(
                """[{"network":{"mcc":230,"mnc":3},"technology":"LTE","cid":26000102,"area":null,""" +
                    """"code":216,"frequency":1850,"latitude":50.09,"longitude":14.43,"location":"Karlin"},""" +
                    """{"network":{"mcc":230,"mnc":3},"technology":"LTE","cid":26000101,"area":31000,""" +
                    """"code":215,"frequency":1850,"latitude":50.08,"longitude":14.42,"location":"Prague"}]"""
            )
        }
        val repository = CellImportRepository(app, ImportsDao(app), CaughtCellDao(app), NoTransaction, Moshi.Builder().build())

        importAndWait(repository, FileImportRequest(id = 4, name = "test", path = file.path))

        app.contentResolver.query(ImportedCellContract.contentUri, arrayOf("ci", "location"), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(26_000_101L, it.getLong(0))
            assertEquals("Prague", it.getString(1))
        }
    }

    @Test
    fun textUmtsCellWithALargeRncKeepsItsFullCellId() {
        val app = RuntimeEnvironment.getApplication()
        // 3G record: tech;mcc;mnc;cid;lac;rnc;psc;latitude;longitude;location;uarfcn
        val file = File(app.cacheDir, "cells.ntm").apply { writeText("3G;230;3;7;31000;40000;215;50.08;14.42;Prague;10700\n") }
        val repository = CellImportRepository(app, ImportsDao(app), CaughtCellDao(app), NoTransaction, Moshi.Builder().build())

        importAndWait(repository, FileImportRequest(id = 5, name = "text", path = file.path))

        app.contentResolver.query(ImportedCellContract.contentUri, arrayOf("ci"), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            // 7 + 40,000 × 65,536 = 2,621,440,007, which is above Int.MAX_VALUE (2,147,483,647),
            // so this passes only if the rnc and cid are combined without being cut to 32 bits.
            assertEquals(7L + 40_000L * 65_536L, it.getLong(0))
        }
    }

    private fun importAndWait(repository: CellImportRepository, request: FileImportRequest) {
        // The import reports to its listeners on the main thread. A reader left inside a bad
        // element would fail on it forever, so the wait is bounded.
        val job = repository.importAsync(request)
        // Allows 10 s. Each round runs pending main-looper work, then sleeps 10 ms so that work on
        // other threads can advance.
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Fails the test when the deadline passed first, so the tables are never checked in the
        // middle of an import.
        assertTrue(job.isCompleted)
    }

    /**
     * Every member does nothing: resolveCell finds no saved cell and commit returns an empty list,
     * so the checks rest only on what the repository writes to the tables.
     */
    private object NoTransaction : CellTransaction {
        override fun edit() = Unit
        override fun resolveCell(cell: AndroidCell, caughtAt: Long): SavedCell? = null
        override fun replicateCell(saved: SavedCell?, cell: AndroidCell, caughtAt: Long) = Unit
        override fun commit(): List<DbCellResult> = emptyList()
        override fun reset() = Unit
    }
}

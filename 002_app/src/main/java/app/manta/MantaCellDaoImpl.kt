package app.manta

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.CalibrationCell
import app.db.MantaBundle
import app.db.MantaE
import app.db.MantaRoot
import app.db.MeasurementEntity
import cz.lorrolin.netmonster.model.Technology
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for tables manta_cell and manta_measurement (the queries of [CellDao]); technology is
 * stored as its id. A bundle's measurements are the rows whose manta_id is the cell's id.
 */
class MantaCellDaoImpl(private val db: RoomDatabase) : CellDao {

    override suspend fun deleteCells(nb: Long, mcc: Int, mnc: Int) {
        write("DELETE FROM manta_cell WHERE nb = ? AND mcc = ? AND mnc = ?", nb, mcc, mnc)
    }

    override suspend fun insertCells(measurementEntity: MeasurementEntity) {
        write(
            "INSERT OR REPLACE INTO `manta_measurement` (`manta_id`,`ta`,`hits`,`accuracy`) VALUES (?,?,?,?)",
            measurementEntity.id, measurementEntity.timingAdvance, measurementEntity.hits, measurementEntity.accuracy,
        )
    }

    override suspend fun getDistinctCells(): List<MantaRoot> = performSuspending(db, true, false) { connection ->
        connection.prepare("SELECT DISTINCT mcc, mnc, nb, technology FROM manta_cell").use { stmt ->
            val result = mutableListOf<MantaRoot>()
            while (stmt.step()) {
                result += MantaRoot(
                    nb = stmt.getLong(getColumnIndexOrThrow(stmt, "nb")),
                    mcc = stmt.getLong(getColumnIndexOrThrow(stmt, "mcc")).toInt(),
                    mnc = stmt.getLong(getColumnIndexOrThrow(stmt, "mnc")).toInt(),
                    technology = technologyOf(stmt.getLong(getColumnIndexOrThrow(stmt, "technology"))),
                )
            }
            result
        }
    }

    override suspend fun findCellByBuckets(nb: Long, mcc: Int, mnc: Int, latBucket: Int, lonBucket: Int, technology: Technology): MantaBundle? =
        performSuspending(db, true, true) { connection ->
            readBundles(
                connection,
                "SELECT * FROM manta_cell WHERE nb = ? AND mcc = ? AND mnc = ? AND lat_bucket = ? AND lon_bucket = ? and technology = ?",
                nb, mcc, mnc, latBucket, lonBucket, technology.id(),
            ).firstOrNull()
        }

    override suspend fun findCellsByTechnology(nb: Long, mcc: Int, mnc: Int, technology: Technology): List<MantaBundle> =
        performSuspending(db, true, true) { connection ->
            readBundles(connection, BY_TECHNOLOGY, nb, mcc, mnc, technology.id())
        }

    override suspend fun insertCellRow(mantaCell: MantaE): Long = performSuspending(db, false, true) { connection ->
        connection.prepare(
            "INSERT OR ABORT INTO `manta_cell` (`id`,`nb`,`mcc`,`mnc`,`lat`,`lon`,`lat_bucket`,`lon_bucket`,`technology`,`arfcn`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        ).use { stmt ->
            bind(
                stmt, mantaCell.id, mantaCell.nb, mantaCell.mcc, mantaCell.mnc, mantaCell.latitude, mantaCell.longitude,
                mantaCell.latBucket, mantaCell.lonBucket, mantaCell.technology.id(), mantaCell.arfcn,
            )
            stmt.step()
        }
        connection.prepare("SELECT last_insert_rowid()").use { stmt -> if (stmt.step()) stmt.getLong(0) else -1L }
    }

    override fun observeCells(nb: Long, mcc: Int, mnc: Int, technology: Technology): Flow<List<MantaBundle>> =
        createFlow(db, true, arrayOf("manta_measurement", "manta_cell")) { connection ->
            readBundles(connection, BY_TECHNOLOGY, nb, mcc, mnc, technology.id())
        }

    override suspend fun findCellsInRange(
        minLat: Double, maxLat: Double, minLon: Double, maxLon: Double,
        mcc: Int, mnc: Int, nb: Long, technology: Technology,
    ): List<MantaBundle> = performSuspending(db, true, true) { connection ->
        readBundles(
            connection,
            "SELECT * FROM manta_cell WHERE lat BETWEEN ? AND ? AND lon BETWEEN ? AND ? AND mcc = ? AND mnc = ? AND nb != ? AND technology = ?",
            minLat, maxLat, minLon, maxLon, mcc, mnc, nb, technology.id(),
        )
    }

    override suspend fun deleteCellsByMccMnc(mcc: Int, mnc: Int) {
        write("DELETE FROM manta_cell WHERE mcc = ? AND mnc = ?", mcc, mnc)
    }

    override suspend fun findTopCellsByTas(): List<CalibrationCell> = performSuspending(db, true, false) { connection ->
        connection.prepare(
            "SELECT COUNT(id) count, nb, mcc, mnc, (SELECT SUM(ta) FROM manta_measurement WHERE manta_id = id) tas FROM manta_cell WHERE technology = ? AND EXISTS(SELECT SUM(ta) FROM manta_measurement WHERE manta_id = id AND ta >= 1) GROUP BY nb, mcc, mnc, technology HAVING count > 3 ORDER BY tas DESC LIMIT 10"
        ).use { stmt ->
            bind(stmt, Technology.LTE.id())
            val result = mutableListOf<CalibrationCell>()
            while (stmt.step()) {
                result += CalibrationCell(
                    stmt.getLong(getColumnIndexOrThrow(stmt, "nb")),
                    stmt.getLong(getColumnIndexOrThrow(stmt, "mcc")).toInt(),
                    stmt.getLong(getColumnIndexOrThrow(stmt, "mnc")).toInt(),
                    stmt.getLong(getColumnIndexOrThrow(stmt, "count")).toInt(),
                )
            }
            result
        }
    }

    override suspend fun deleteCellById(id: Long) {
        write("DELETE FROM manta_cell WHERE id = ?", id)
    }

    private suspend fun write(sql: String, vararg args: Any?) {
        performSuspending(db, false, true) { connection ->
            connection.prepare(sql).use { stmt ->
                bind(stmt, *args)
                stmt.step()
            }
        }
    }

    private fun readBundles(connection: SQLiteConnection, sql: String, vararg args: Any?): List<MantaBundle> {
        val cells = connection.prepare(sql).use { stmt ->
            bind(stmt, *args)
            val result = mutableListOf<MantaE>()
            while (stmt.step()) {
                val arfcn = getColumnIndexOrThrow(stmt, "arfcn")
                result += MantaE(
                    id = stmt.getLong(getColumnIndexOrThrow(stmt, "id")),
                    nb = stmt.getLong(getColumnIndexOrThrow(stmt, "nb")),
                    mcc = stmt.getLong(getColumnIndexOrThrow(stmt, "mcc")).toInt(),
                    mnc = stmt.getLong(getColumnIndexOrThrow(stmt, "mnc")).toInt(),
                    latitude = stmt.getDouble(getColumnIndexOrThrow(stmt, "lat")),
                    longitude = stmt.getDouble(getColumnIndexOrThrow(stmt, "lon")),
                    latBucket = stmt.getLong(getColumnIndexOrThrow(stmt, "lat_bucket")).toInt(),
                    lonBucket = stmt.getLong(getColumnIndexOrThrow(stmt, "lon_bucket")).toInt(),
                    technology = technologyOf(stmt.getLong(getColumnIndexOrThrow(stmt, "technology"))),
                    arfcn = if (stmt.isNull(arfcn)) null else stmt.getLong(arfcn).toInt(),
                )
            }
            result
        }
        return cells.map { cell -> MantaBundle(cell, readMeasurements(connection, cell.id ?: -1)) }
    }

    private fun readMeasurements(connection: SQLiteConnection, cellId: Long): List<MeasurementEntity> =
        connection.prepare("SELECT `manta_id`,`ta`,`hits`,`accuracy` FROM `manta_measurement` WHERE `manta_id` = ?").use { stmt ->
            stmt.bindLong(1, cellId)
            val result = mutableListOf<MeasurementEntity>()
            while (stmt.step()) {
                result += MeasurementEntity(stmt.getLong(0), stmt.getLong(1).toInt(), stmt.getLong(2).toInt(), stmt.getLong(3).toInt())
            }
            result
        }

    private fun bind(stmt: SQLiteStatement, vararg args: Any?) {
        args.forEachIndexed { i, arg ->
            when (arg) {
                null -> stmt.bindNull(i + 1)
                is Double -> stmt.bindDouble(i + 1, arg)
                is Number -> stmt.bindLong(i + 1, arg.toLong())
                else -> stmt.bindText(i + 1, arg.toString())
            }
        }
    }

    private fun technologyOf(id: Long): Technology = Technology.fromString(id.toString())

    private companion object {
        const val BY_TECHNOLOGY = "SELECT * FROM manta_cell WHERE nb = ? AND mcc = ? AND mnc = ? AND technology = ?"
    }
}

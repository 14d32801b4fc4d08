package cz.lorrolin.kotlin.manta.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.MantaE
import app.db.MeasurementEntity
import app.db.PassEntity
import app.manta.CellDao
import app.manta.PassDao

/**
 * Manta's database: mapped cells, their timing advance measurements and the passes.
 */
@Database(entities = [MantaE::class, MeasurementEntity::class, PassEntity::class], version = 3)
abstract class MantaDb : RoomDatabase() {

    abstract fun cellDao(): CellDao

    abstract fun passDao(): PassDao
}

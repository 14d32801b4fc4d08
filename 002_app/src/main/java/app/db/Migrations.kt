package app.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adding manta_pass table
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The composite primary key allows only one row per nb, mcc and mnc triple.
        db.execSQL("""
            CREATE TABLE `manta_pass` (
                `nb` INTEGER NOT NULL, 
                `mcc` INTEGER NOT NULL, 
                `mnc` INTEGER NOT NULL, 
                PRIMARY KEY(`nb`, `mcc`, `mnc`)
            )
        """.trimIndent())
    }
}

/**
 * Adding arfcn and technology columns to manta_cell
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // arfcn is nullable, so existing rows get NULL.
        db.execSQL("""
            ALTER TABLE `manta_cell` ADD COLUMN `arfcn` INTEGER
        """.trimIndent())
        // The column is NOT NULL, so existing rows receive the declared default: 2, the id that
        // Converters stores for LTE, the only technology of the older rows.
        db.execSQL("""
            ALTER TABLE `manta_cell` ADD COLUMN `technology` INTEGER NOT NULL DEFAULT 2
        """.trimIndent())
    }
}

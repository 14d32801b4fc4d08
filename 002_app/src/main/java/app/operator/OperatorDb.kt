/*
 * Declares the Room database over the operator and override tables at version 1; create builds it
 * over operators.db with no migrations registered.
 */
package app.operator

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import entity.OperatorInfo
import entity.OperatorOverride

/**
 * Operators downloaded from the server and the user's overrides of them.
 */
@Database(entities = [OperatorInfo::class, OperatorOverride::class], version = 1, exportSchema = false)
abstract class OperatorDb : RoomDatabase() {

    abstract fun operatorDao(): OperatorDao

    companion object {
        fun create(context: Context): OperatorDb =
            Room.databaseBuilder(context, OperatorDb::class.java, "operators.db").build()
    }
}

/*
 * Holds the database for an OperatorQueryMarker implementation and lists no required migrations.
 */
package app.operator

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

internal class OperatorOverrideDaoImpl(
  private val database: RoomDatabase,
) : OperatorQueryMarker {
  public companion object {
    public fun getRequiredMigrations(): List<KClass<*>> = emptyList()
  }
}

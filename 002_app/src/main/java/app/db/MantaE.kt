/*
 * Room entity for rows of manta_cell, one per mapped cell, with its network identifiers, position,
 * technology and optional arfcn. Technology is written as its integer id through Converters. One
 * index serves lookups by nb, mcc and mnc, the other lookups by latitude and longitude bucket.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import cz.lorrolin.netmonster.model.Technology
import geo.GeoPoint

/**
 * Represents single Cellular station in `manta_cell`
 */
@Entity(
    tableName = "manta_cell",
    indices = [
        Index(
            value = ["nb", "mnc", "mcc"],
            unique = false
        ),
        Index(
            value = ["lat_bucket", "lon_bucket"],
            unique = false
        )
    ]
)
/**
 * id stays null until Room assigns it on insert; arfcn is nullable because rows from before the
 * arfcn column was added hold no value.
 */
data class MantaE(
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    @ColumnInfo(name = "nb")
    val nb: Long,
    @ColumnInfo(name = "mcc")
    val mcc: Int,
    @ColumnInfo(name = "mnc")
    val mnc: Int,
    @ColumnInfo(name = "lat")
    @get:JvmName("lat") val latitude: Double,
    @ColumnInfo(name = "lon")
    @get:JvmName("lon") val longitude: Double,
    /**
     * Allows efficient search via index
     */
    @ColumnInfo(name = "lat_bucket")
    val latBucket: Int,
    /**
     * Allows efficient search via index
     */
    @ColumnInfo(name = "lon_bucket")
    val lonBucket: Int,
    @ColumnInfo(name = "technology")
    val technology: Technology,
    @ColumnInfo(name = "arfcn")
    val arfcn: Int?
) : GeoPoint {
    /**
     * The property getters are renamed to lat() and lon() on the JVM, so they do not clash with
     * these GeoPoint overrides.
     */
    override fun getLatitude() = latitude

    override fun getLongitude() = longitude
}

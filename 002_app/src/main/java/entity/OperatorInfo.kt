package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An operator from the server's list; [id] is mcc * 100 + mnc.
 */
@Entity(tableName = "operator")
data class OperatorInfo(
    @PrimaryKey @ColumnInfo(name = "operator_id") val id: Int,
    @ColumnInfo(name = "operator_mcc") val mcc: Int,
    @ColumnInfo(name = "operator_mnc") val mnc: Int,
    @ColumnInfo(name = "operator_iso") val iso: String,
    @ColumnInfo(name = "operator_name") val name: String?,
    @ColumnInfo(name = "operator_short_name") val shortName: String?,
    @ColumnInfo(name = "operator_color") val color: Int?,
    @ColumnInfo(name = "operator_nr_gnb_length") val nrGnbLength: Int?
)

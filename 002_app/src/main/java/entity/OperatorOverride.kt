package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The user's own values for an operator; null fields keep the operator's.
 */
@Entity(tableName = "operator_override")
data class OperatorOverride(
    @PrimaryKey @ColumnInfo(name = "operator_override_id") val id: Int,
    @ColumnInfo(name = "operator_override_name") val name: String?,
    @ColumnInfo(name = "operator_override_short_name") val shortName: String?,
    @ColumnInfo(name = "operator_override_color") val color: Int?,
    @ColumnInfo(name = "operator_override_nr_gnb_length") val nrGnbLength: Int?
)

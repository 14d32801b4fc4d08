package app.model

import androidx.room.Embedded
import androidx.room.Relation
import entity.OperatorInfo
import entity.OperatorOverride

/**
 * An operator with the user's override applied over the server's values.
 */
open class Operator(
    @Embedded val info: OperatorInfo,
    @Relation(parentColumn = "operator_id", entityColumn = "operator_override_id")
    val override: OperatorOverride?
) : Plmn {

    override val mcc: Int get() = info.mcc
    override val mnc: Int get() = info.mnc
    override val id: Int get() = info.id

    val name: String? get() = override?.name ?: info.name
    val shortName: String? get() = override?.shortName ?: info.shortName
    val color: Int? get() = override?.color ?: info.color
    val nrGnbLength: Int? get() = override?.nrGnbLength ?: info.nrGnbLength

    override fun toString() = "Operator(${toPlmn(" ")}, name=$name)"
}

/**
 * An operator the database doesn't know: only its PLMN.
 */
class SimpleOperator(mcc: Int, mnc: Int) : Operator(OperatorInfo(mcc * 100 + mnc, mcc, mnc, "", null, null, null, null), null)

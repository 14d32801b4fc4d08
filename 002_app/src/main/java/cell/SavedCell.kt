/*
 * A stored cell record, serializable except for its operator, which is attached afterwards through
 * withState.
 */
package cell

import app.model.Operator
import cz.lorrolin.netmonster.model.Technology
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes the type identifier in encoded data, independent of this class's
 * package.
 */
@Serializable
@SerialName("cz.lorrolin.kotlin.model.cell.SavedCell")
data class SavedCell(
    override val id:Long?,
    override val mcc:Int?,
    override val mnc:Int?,
    override val technology: Technology,
    override val cid:Long?,
    override val area:Int?,
    override val code:Int?,
    override val frequency:Long?,
    override val importedCid: Long?,
    override val importedArea:Int?,
    override val importedCode:Int?,
    override val importedFrequency:Long?,
    val geoAttempted: Boolean,
    val lastCaught: Long,
    val nsaNrSummary: String?,
    val nsaNrLastCaught: Long?,
    val toBeDeleted: Boolean,
    override val positions: CellPositions,
    @kotlinx.serialization.Transient
    override val operator: Operator? = null
) : CellInfoBase(), Cell2 {

    /**
     * Returns a copy with only operator replaced; since operator is transient, a decoded cell
     * holds null there until this is called.
     */
    override fun withState(operator: Operator?): SavedCell = copy(operator = operator)
}

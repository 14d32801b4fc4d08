/*
 * Writes cells as a JSON array. begin opens it with "[", next puts "," between entries and end
 * closes it with "]". Each cell is mapped to a JsonCell and encoded by a single Moshi adapter,
 * which the serializer creates when it is constructed.
 */
package cell.io

import androidx.compose.runtime.internal.StabilityInferred
import cell.CellInfoBase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import cz.lorrolin.kotlin.model.cell.JsonCell

@StabilityInferred(parameters = 0)
class JsonCellSerializer(moshi: Moshi) : CellSerializer {

    /**
     * The adapter is built once and reused for every serialize call.
     */
    private val adapter: JsonAdapter<JsonCell> = moshi.adapter(JsonCell::class.java)

    override fun begin(): String {
        return "["
    }

    override fun end(): String {
        return "]"
    }

    override fun next(): String {
        return ","
    }

    // Missing values are written as Int.MAX_VALUE
    override fun serialize(cell: CellInfoBase): String = adapter.toJson(
        JsonCell(
            network = JsonCell.Network(
                mcc = cell.mcc ?: Int.MAX_VALUE,
                mnc = cell.mnc ?: Int.MAX_VALUE,
            ),
            technology = cell.technology.name,
            cid = cell.cid ?: Int.MAX_VALUE.toLong(),
            area = cell.area ?: Int.MAX_VALUE,
            code = cell.code ?: Int.MAX_VALUE,
            frequency = cell.frequency ?: Int.MAX_VALUE.toLong(),
            latitude = cell.cellSite?.latitude ?: Int.MAX_VALUE.toDouble(),
            longitude = cell.cellSite?.longitude ?: Int.MAX_VALUE.toDouble(),
            location = cell.positions.getLabel(),
        )
    )

}
